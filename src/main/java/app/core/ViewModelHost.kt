package app.core

/** What a screen's view model is built for; the settings view model keeps it. */
interface ViewModelHost
