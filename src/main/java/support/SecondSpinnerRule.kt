package support

/** The second emirate spinner: position 0 is its header, so a real emirate must be picked. */
object SecondSpinnerRule : SpinnerRule {
    override fun isValid(position: Int): Boolean = position > 0
}
