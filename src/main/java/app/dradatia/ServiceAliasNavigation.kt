/*
 * Navigation action handed to runIfFrom. It opens the number action screen with a null number and
 * quota and forwards only the fragment's serviceAlias.
 */
package app.dradatia

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.selnenia.alfa.R

class ServiceAliasNavigation(private val fragment: DradaTiaFragment) :
    (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        val alias = fragment.serviceAlias
        navController.navigate(
            R.id.numberActionFragment, bundleOf(
                "number" to null,
                "sharedQuota" to null,
                "serviceAlias" to alias
            )
        )
    }
}
