package app.recharge.ui

/** The verification step's navigation arguments, under the name the screen reads them by. */
typealias CreditTransferVerificationArgs = CreditTransferVerificationFragmentArgs
