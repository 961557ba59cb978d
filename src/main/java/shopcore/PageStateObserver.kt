package shopcore

/** The shop screens' page-state handler: UiActionHandler (kind 1 binds a loaded service). */
typealias PageStateObserver = app.alfa.lambdas.UiActionHandler
