package app.callbacks

import app.features.observe.AppViewModel

/** The support menu's base: its Hilt-style injecting fragment over a binding, with no screen view model of its own. */
typealias SupportBaseFragment<VB> = SupportHiltFragment<VB, AppViewModel>
