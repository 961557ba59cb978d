package app.country

/**
 * Compares two country based on their names.
 */
object CountryNameComparator : (Country, Country) -> Int {
    /**
     * A null name compares as empty and sorts first. The order is case-sensitive and goes by
     * UTF-16 code units.
     */
    override fun invoke(o1: Country, o2: Country): Int {
        return o1.countryName.orEmpty().compareTo(o2.countryName.orEmpty())
    }
}
