package com.selnenia.alfa.features.recharge

import app.injection2.BaseFragment

/** The pay-and-recharge category taps reported to analytics: one action and one label per card. */
enum class Actions { PAY_BILL, MADA_Action, TOP_PLUS_UP, LOAD_PACKAGE, PHONE_NUMBER_BUNDLE_AND_PACKAGES, VIEW_ALL_Action }

enum class Labels { PRPB, PRMD, PRTOPUP, PRPDP, PRBP, PRCT }

/** Logs a category tap as "<action>_<label>" through the fragment's analytics handler. */
fun BaseFragment<*>.trackOtherBills(action: Actions, label: Labels) =
    analyticsHandler.logEvent("${action.name}_${label.name}")
