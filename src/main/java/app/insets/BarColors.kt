package app.insets

/**
 * Colors for the status bar and the navigation bar.
 */
@Suppress("WeakerAccess")
public class BarColors(public val statusBarColor: Int, public val navigationBarColor: Int)
