package handlers

/** The screens' state handler by kind: MultiActionLambda (kind 21 shows the down-payment details). */
typealias FragmentStateHandler = app.alfa.bindings.MultiActionLambda
