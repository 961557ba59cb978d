package ranges

/** A range of ints from first to last by step, shown as "first..last". */
class StepRange(val first: Int, val last: Int, val step: Int) {
    override fun toString(): String = if (step == 1) "$first..$last" else "$first..$last step $step"
}
