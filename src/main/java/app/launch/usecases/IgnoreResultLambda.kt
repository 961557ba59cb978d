/*
 * A shared callback that accepts a UserInfo and does nothing with it.
 */
package app.launch.usecases

import app.model.UserInfo

internal object IgnoreResultLambda : (UserInfo) -> Unit {
    override fun invoke(p1: UserInfo) {
    }
}
