/*
 * Maps every Unit emission to false, giving a finished sign-out a Boolean result.
 */
package app.numberselection

object FalseResultFunction : Function1<Unit, Boolean> {
    public override fun invoke(it : Unit) : Boolean {
        return false
    }
}
