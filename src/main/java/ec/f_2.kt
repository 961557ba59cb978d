package ec

/** kotlin.UninitializedPropertyAccessException. */
typealias f_2 = UninitializedPropertyAccessException
