package app.support2

// Data class to hold the combined form data
data class FormData(
    val categories: List<Option>,
    val coverageTypes: List<Option>,
    val coverageNetworks: List<Option>
) {
    // Only the label is kept; the id is accepted but not stored
    class Option(id: String, val label: String) {
        /**
         * Only the label is returned, so two options with equal labels display identically.
         */
        override fun toString(): String {
            return label
        }
    }
}
