package com.selnenia.alfa.features.recharge

/** What the credit transfer screen shows once loaded: the amounts offered for the line. */
typealias CreditTransferState = RechargeSummary
