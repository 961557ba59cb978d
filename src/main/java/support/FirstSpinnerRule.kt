package support

/** The first emirate spinner: position 0 is its header, so a real emirate must be picked. */
object FirstSpinnerRule : SpinnerRule {
    override fun isValid(position: Int): Boolean = position > 0
}
