package app.viewmodels

/** The deletion's result handler is the first commit's ChangePhoneObserver: success fires successEvent (the received dialog, then the restart at RootActivity). */
typealias DeleteAccountCallback = app.account.ui.ChangePhoneObserver
