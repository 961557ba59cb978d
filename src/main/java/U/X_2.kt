package U

/** androidx.core.view.WindowInsetsCompat. */
typealias X_2 = androidx.core.view.WindowInsetsCompat
