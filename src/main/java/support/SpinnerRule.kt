package support

/** Decides whether the selected position of a spinner is a valid choice. */
interface SpinnerRule {
    fun isValid(position: Int): Boolean
}
