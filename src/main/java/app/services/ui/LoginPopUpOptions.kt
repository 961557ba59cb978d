package app.services.ui

/** The login pop-up options of the service screens: ServiceNavOptionsFactory's inclusive pop. */
typealias LoginPopUpOptions = ServiceNavOptionsFactory
