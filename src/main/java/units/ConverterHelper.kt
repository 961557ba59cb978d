package units

/**
 * Formats a quantity with the unit that fits its size (see formatUnit); [config] says how.
 */
class ConverterHelper(val config: ConverterConfig) {

    /**
     * Patterns take the number as %1$s and the unit label as %2$s; alternatePattern is used for
     * right-to-left text. A value reaching thresholds[i] is divided by divisors[i] and labelled
     * unitLabels[i + 1].
     */
    class ConverterConfig {
        var layoutDirection: LayoutDirection = LayoutDirection.FROM_LOCALE
        var decimalPlaces: Int = 0
        var defaultPattern: String = "%1\$s %2\$s"
        var alternatePattern: String? = null
        var unitLabels: List<String> = ArrayList()
        var thresholds: List<Double> = ArrayList()
        var divisors: List<Double> = ArrayList()

        enum class LayoutDirection {
            FROM_LOCALE,
            RTL,
            LTR
        }
    }
}
