package app.settings

import androidx.lifecycle.ViewModel
import app.core.ViewModelHost

/** The settings screen's view model, built for its host by the shared factory callback. */
class SettingsViewModel(val host: ViewModelHost) : ViewModel()
