/*
 * Turns a tapped push-log item into navigation. If the fragment is attached to an activity, it
 * marks the item read and asks DeepLinkRoute.RouteFactory for a route built from the item's type,
 * numeric id and service alias. Routes that only open a screen call startActivity at once. Routes
 * that need further work run in a coroutine on the fragment's view lifecycle scope, so that work
 * is cancelled when the fragment's view is destroyed. In every branch, `it` is the host activity.
 */
package com.selnenia.alfa.features.notifications

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.chat.LiveChatActivity
import com.selnenia.alfa.features.telnorex.TelnoRexActivity
import com.selnenia.alfa.features.offers.OffersActivity
import com.selnenia.alfa.features.support.SubmitSuggestionsActivity
import com.selnenia.alfa.features.troubleshooting.TroubleshootingActivity
import app.dto.PushLogResponse
import kotlinx.coroutines.launch
import app.navigation.DeepLinkRoute

/**
 * Implements the function type (PushLogResponse.Item) -> Unit, so an instance can be passed
 * wherever a per-item click callback is expected.
 */
class NotificationActionHandler(private val fragment: NotificationsFragment) :
    (PushLogResponse.Item) -> Unit {
    override fun invoke(item: PushLogResponse.Item) {
        // When the fragment is detached, activity is null and the tap is dropped completely: the
        // item is not marked read and no route is resolved.
        fragment.activity?.let {
            // Runs before routing, so the item is marked read even when its route does nothing
            // (GeneralRoute, InboxRoute). If createViewModel returns null, marking is skipped but
            // routing still happens.
            fragment.createViewModel()?.markRead(item)
            // A missing or non-numeric id becomes null through toLongOrNull instead of throwing,
            // so for example "abc" and null both reach the factory as a null id.
            val routeResult = DeepLinkRoute.RouteFactory.create(
                item.type, item.id?.toLongOrNull(), item.serviceAlias
            )

            // The branches cover each route type checked here, and each target gets either the
            // activity or the smart-cast routeResult. The coroutine branches read
            // viewLifecycleOwner, which Android only allows while the fragment has a view.
            when (routeResult) {
                is DeepLinkRoute.RegistrationRoute -> fragment.startActivity(
                    LoginActivity.IntentBuilder.createIntent(
                        it, true, false
                    )
                )

                is DeepLinkRoute.AutoBillPayRoute ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { payRecharge(fragment, it) }
                    )

                is DeepLinkRoute.DashboardRoute -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = { with(NotificationDashboardClick(fragment, it)) { invoke() } }
                )

                is DeepLinkRoute.LiveChatRoute -> fragment.startActivity(
                    Intent(
                        it,
                        LiveChatActivity::class.java
                    )
                )

                is DeepLinkRoute.TelnoRexRoute -> fragment.startActivity(
                    Intent(
                        it,
                        TelnoRexActivity::class.java
                    )
                )

                is DeepLinkRoute.BillPayRoute -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = { with(NotificationRechargeClick(fragment, it)) { invoke() } }
                )

                is DeepLinkRoute.PayRechargeRoute -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = { with(NotificationRechargeNavigation(fragment, it)) { invoke() } }
                )

                is DeepLinkRoute.FeaturedPromotionsRoute -> {
                    // With an offerId, OffersActivity receives it plus an empty link and opens the
                    // offer's details. Without one, the plain intent carries no "offer_id" extra,
                    // so OffersActivity reads its -1 default and stays on its own start screen.
                    routeResult.offerId?.let { id ->
                        fragment.startActivity(
                            OffersActivity.IntentBuilder.createIntent(it, id, "")
                        )
                    } ?: fragment.startActivity(Intent(it, OffersActivity::class.java))
                }

                is DeepLinkRoute.CreditCardRechargeRoute ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { AdapterRechargeAction5(fragment, it).invoke(this) }
                    )

                is DeepLinkRoute.CreditTransferRoute ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { AdapterRechargeAction6(fragment, it).invoke(this) }
                    )

                is DeepLinkRoute.DepositRechargeRoute ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { AdapterRechargeAction7(fragment, it).invoke(this) }
                    )

                is DeepLinkRoute.DownPaymentRoute -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = { AdapterRechargeAction8(fragment, it).invoke(this) }
                )

                is DeepLinkRoute.PostpaidRechargeRoute -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = { AdapterRechargeAction9(fragment, it).invoke(this) }
                )

                is DeepLinkRoute.ScratchRechargeRoute -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = { rechargeStart(fragment, it) }
                )

                is DeepLinkRoute.ServicesRoute -> {
                    // The Services, ShopApps and Shop* branches also pass the smart-cast
                    // routeResult, because their handlers need fields from the route itself and
                    // not only the fragment and activity.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { myServicesNavigation(fragment, routeResult, it) }
                    )
                }

                is DeepLinkRoute.ShopAppsRoute ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { mainNavigation(fragment, routeResult, it) }
                    )

                is DeepLinkRoute.ShopBundlesRoute -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { with(NotificationPlansBundleClick(fragment, routeResult, it)) { invoke() } }
                    )
                }

                is DeepLinkRoute.ShopPlansRoute ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { with(NotificationPlanClick(fragment, routeResult, it)) { invoke() } }
                    )

                is DeepLinkRoute.ShopServicesRoute -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { with(NotificationServiceClick(fragment, routeResult, it)) { invoke() } }
                    )
                }

                is DeepLinkRoute.SuggestionRoute -> fragment.startActivity(
                    Intent(
                        it,
                        SubmitSuggestionsActivity::class.java
                    )
                )

                is DeepLinkRoute.FaqsRoute -> fragment.startActivity(
                    Intent(
                        it,
                        TroubleshootingActivity::class.java
                    )
                )

                is DeepLinkRoute.GeneralRoute -> {
                    // No action - general route
                }

                is DeepLinkRoute.InboxRoute -> {
                    // No action - inbox route
                }
            }
        }
    }
}
