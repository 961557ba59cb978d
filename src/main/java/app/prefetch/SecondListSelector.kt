/*
 * Ignores the Unit argument and returns the second list unchanged.
 */
package app.prefetch

object SecondListSelector : (Unit, List<*>) -> List<*> {
    override fun invoke(
        p1: Unit,
        p2: List<*>,
    ): List<*> = p2
}
