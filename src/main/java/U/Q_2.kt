package U

/** Animation callbacks; b is the end of the animation. */
interface Q_2 {
    fun onAnimationStart()
    fun b()
}
