package common

/** The app-details screen's view model: the one that loads an Alfa app (OrderSummaryLoader). */
typealias AlfaAppDetailsViewModel = app.wiring.SessionViewModel
