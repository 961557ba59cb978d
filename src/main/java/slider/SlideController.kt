package slider

/** Moves a slider between its positions. */
class SlideController {
    var position: Int = 0
        private set

    fun moveTo(position: Int) {
        this.position = position
    }
}
