/*
 * Opens MyServicesActivity from the dashboard fragment once its line permission use case reports
 * access. redirect passes FlowHelper.runWhenMatched the fragment, that use case, a predicate
 * object that tests each value and an action object that starts the activity.
 */
package app.dashboard

import android.content.Intent
import flow.FlowHelper
import app.model.FeatureFlags
import com.selnenia.alfa.features.services.MyServicesActivity

object RedirectToMyServicesCoroutine {

    object ConnectedPredicate : Function1<FeatureFlags, Boolean> {
        override fun invoke(permission: FeatureFlags): Boolean {
            // Comparing with true makes a null isAllowed count as not allowed.
            return permission.isAllowed == true
        }
    }

    class OpenServicesAction(private val mine: MyDashboardFragment) : Function0<Unit> {
        override fun invoke(): Unit {
            val _activity = mine.activity
            mine.startActivity(Intent(_activity, MyServicesActivity::class.java))
        }

    }

    /**
     *  Observes the fragment's line permission use case and opens [MyServicesActivity]
     *  once an emitted value matches [ConnectedPredicate].
     */
    suspend fun redirect(fragment: MyDashboardFragment) {
        fragment.run {
            val repository = getLinePermissionUseCase
            FlowHelper.runWhenMatched(fragment, repository, ConnectedPredicate, OpenServicesAction(fragment))
        }
    }


}
