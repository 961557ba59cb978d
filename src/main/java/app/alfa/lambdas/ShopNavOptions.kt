/*
 * Navigation options that pop the back stack up to a fixed destination and, through
 * PopUpToInclusive, remove that destination as well.
 */
package app.alfa.lambdas

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

object ShopNavOptions  : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(
            2131363011,
            PopUpToInclusive
        )
    }
}
