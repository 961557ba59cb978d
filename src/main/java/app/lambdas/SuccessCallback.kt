package app.lambdas

/** The success callback FragmentActionLambda's kind 0 hands a Resource's data to (imported there as ClickAction). */
typealias SuccessCallback = (Any?) -> Any?
