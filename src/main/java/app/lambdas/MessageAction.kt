package app.lambdas

/** The profile screen's handler of its messageEvent: FragmentActionLambda, whose kind 4 starts ChangePasswordActivity. */
typealias MessageAction = app.alfa.lambdas.FragmentActionLambda
