/*
 * Accepts any array, ignores its contents, and returns Unit.
 */
package app.numberselection

object UnitArrayFunction : Function1<Array<Any?>, Unit> {
    public override fun invoke(it : Array<Any?>) {
        return
    }
}
