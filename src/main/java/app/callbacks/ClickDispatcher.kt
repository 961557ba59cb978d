/*
 * Routes a click to one of many behaviors chosen by the integer kind, casting target to the class
 * that kind expects, so a kind paired with a target of another class makes onClick throw
 * ClassCastException. Kinds 0 to 13 have their own branches, and any other value, negatives
 * included, falls through to the ServiceDetailsFragment branch. Branches work through the target
 * fragment's binding, view model and navigation controller. Binding-based branches return early
 * when the binding is null. No state is kept between clicks besides the two fields fixed at
 * construction.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.ArrayAdapter
import app.alfa.lambdas.DialogActionListener
import app.alfa.lambdas.LambdaDispatcher
import app.binding.CoverageFragment
import com.selnenia.alfa.databinding.FragmentDataRoamingBinding as DataRoamingBinding
import kotlinx.coroutines.launch
import app.dashboard.MyDashboardFragment
import app.dashboard.RedirectToMyServicesCoroutine
import app.data.mapping.ValueHolder
import app.data.mapping.isFragmentAppDebuggable
import m7.b_2 as AlertBuilder
import app.features.observe.DialogClickAdapter
import app.features.observe.hideKeyboard
import androidx.appcompat.view.SupportMenuInflater as CompatMenuInflater
import app.languages.AppLanguage
import app.navigation.lifecycleCoroutineScope
import app.util.navController
import app.navigation.openLink
import app.service.catalog.ServiceCatalog
import app.service.catalog.ServiceType
import app.share.ShareSupport
import app.sheets.MenuItemDispatcher
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.authentication.LoginFragment
import com.selnenia.alfa.features.authentication.ResetPasswordFragment
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import com.selnenia.alfa.features.donation.Give4LifeDonateFragment
import com.selnenia.alfa.features.launch.PushFragment
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.more.SocialMediaFragment
import com.selnenia.alfa.features.recharge.CreditTransferFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment
import com.flipboard.bottomsheet.commons.b_2
import java.util.Locale
import m7.f

/**
 * Both fields are JVM fields set once in the constructor; kind selects the branch and target is
 * cast per branch, and it may be null only for kind 2.
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as SubmitSuggestionsFragment).run {
                hideKeyboard()
                // A null binding means the view is gone, so onClick returns without building the
                // sheet.
                val binding = binding as CoverageFragment? ?: return
                val listType = b_2.b_3.LIST
                val sheet = b_2(requireContext(), MenuItemDispatcher(3, this))
                val menu = sheet.a
                CompatMenuInflater(sheet.context).inflate(R.menu.contact_us_menu, menu)
                // Rebuild the sheet items from the inflated menu; in list mode groups and sub menus get separators
                val items = sheet.c
                items.clear()
                // Starting at 0 means that, in list mode, the first plain item gets a leading
                // separator only when its group id is nonzero.
                var lastGroupId = 0
                for (index in 0 until menu.f.size) {
                    val item = menu.getItem(index)
                    if (item.isVisible) {
                        val separator = b_2.c_2.b
                        val menuType = sheet.b
                        if (item.hasSubMenu()) {
                            val subMenu: Menu = item.subMenu!!
                            if (subMenu.hasVisibleItems()) {
                                // In list mode a sub menu is preceded by a separator and, only
                                // when the parent title is non-empty, a header entry built from
                                // the parent item; its visible sub items follow in either mode.
                                if (menuType == listType) {
                                    items.add(separator)
                                    if (!TextUtils.isEmpty(item.title)) {
                                        items.add(b_2.c_2(item))
                                    }
                                }
                                for (subIndex in 0 until subMenu.size()) {
                                    val subItem = subMenu.getItem(subIndex)
                                    if (subItem.isVisible) {
                                        items.add(b_2.c_2(subItem))
                                    }
                                }
                                // The closing separator is skipped for the last top-level entry,
                                // so with three entries a sub menu at index 2 ends the list
                                // without one.
                                if (menuType == listType && index != menu.f.size - 1) {
                                    items.add(separator)
                                }
                            }
                        } else {
                            val groupId = item.groupId
                            // A separator marks each change of group id in list mode; for groups
                            // 0, 0, 1, 1 only the third item gets one.
                            if (groupId != lastGroupId && menuType == listType) {
                                items.add(separator)
                            }
                            items.add(b_2.c_2(item))
                            lastGroupId = groupId
                        }
                    }
                }
                binding.bottomSheet.i(sheet)
            }
            1 -> (target as MyAccountFragment).run {
                // Titles follow AppLanguage.entries declaration order, so adapter position n
                // matches entries[n].
                val titles = AppLanguage.entries.map {
                    getString(it.labelRes)
                }
                val adapter = ArrayAdapter(requireActivity(), R.layout.item_dialog_single_choice, titles)
                val builder = AlertBuilder(requireActivity(), 0)
                builder.n(R.string.dialog_select_language)
                builder.g(adapter, DialogActionListener(this, 2))
                builder.f()
            }
            // A null target makes this click do nothing.
            2 -> (target as (() -> Unit)?)?.invoke()
            3 -> (target as LambdaDispatcher)(view)
            4 -> (target as LoginFragment).run {
                // The check on the current destination means a tap handled after the first
                // navigation has already left loginFragment does nothing.
                if (navController().currentDestination?.id == R.id.loginFragment) {
                    navController().navigate(R.id.signupFragment, null, null)
                }
            }
            5 -> (target as ResetPasswordFragment).validationManager?.validate()
            6 -> (target as MyDashboardFragment).run {
                // redirect is started in a coroutine launched on the scope obtained from the view
                // lifecycle owner, not run directly inside onClick.
                viewLifecycleOwner.lifecycleCoroutineScope().launch { RedirectToMyServicesCoroutine.redirect(this@run) }
            }
            7 -> (target as DataRoamingFragment).run {
                // A null binding ends the click; otherwise the country picker goes back to its
                // unselected look and the content is hidden.
                val binding = binding as DataRoamingBinding? ?: return
                binding.countryName.isActivated = false
                binding.countryName.setText(R.string.select_country)
                binding.imgMap.setImageResource(R.drawable.ic_keyboard_arrow_down)
                // Clearing the listener stops the arrow image from reacting until a country is
                // selected again.
                binding.imgMap.setOnClickListener(null)
                binding.contentLayout.visibility = View.GONE
                viewModel.run {
                    // Selection is cleared and a ValueHolder wrapping null is posted, so
                    // carriersEvents observers receive an empty value rather than the last
                    // carriers.
                    selectedCountry = null
                    carriersEvents.setValue(ValueHolder(null))
                }
            }
            // The safe call makes the click do nothing while sheet is null.
            8 -> (target as Give4LifeDonateFragment).sheet?.validate()
            9 -> (target as PushFragment).run {
                navController().popBackStack()
            }
            10 -> (target as MoreInfoFragment).run {
                val shareTitle = getString(R.string.share_title)
                // activity is null when the fragment is detached, and then no chooser is started.
                activity?.run {
                    val builder = ShareSupport.Builder(this)
                    val intent = builder.intent
                    intent.type = "text/plain"
                    // The shared text is plain text with fixed download links.
                    intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Download the Example Mobile app here:\nhttps://play.google.com/store/apps/details?id=com.example.app&hl=en_US\n\nFor Huawei devices without Google Play Store:\nhttps://appgallery.huawei.com/#/app/C100000000" as CharSequence
                    )
                    builder.chooserTitle = shareTitle
                    startActivity(builder.createChooserIntent())
                }
            }
            11 -> (target as SocialMediaFragment).run {
                openLink(R.string.social_media_url)
            }
            12 -> (target as CreditTransferFragment).transferFormValidator?.validate()
            13 -> (target as PayRechargeCategoriesFragment).run {
                // Three outcomes in order: the unavailable dialog when isFragmentAppDebuggable is
                // true, quick recharge when the status flag is true, otherwise the coming soon
                // dialog.
                if (isFragmentAppDebuggable(this)) {
                    val builder = AlertBuilder(requireActivity(), 0)
                    builder.h(R.string.recharge_unavailable)
                    val dialogBuilder = builder.k(android.R.string.ok,
                            PayRechargeCategoriesFragment.QuitActivityListener(this))
                    dialogBuilder.a.m = false
                    // The styling applies to the message view reached through the object returned
                    // by f().
                    val message = dialogBuilder.f().f.i_3
                    message.letterSpacing = -0.05f
                    message.typeface = Typeface.DEFAULT_BOLD
                } else if (createViewModel()?.statusLiveData?.value?.data?.getM() == true) {
                    val bundle = Bundle()
                    navController().navigate(R.id.action_rechargeCategoriesFragment_to_quickRechargeFragment, bundle, null)
                } else {
                    val builder = AlertBuilder(requireActivity(), 0)
                    builder.h(R.string.coming_soon)
                    builder.k(R.string.would_like_one, DialogClickAdapter(4, this))
                            .i(android.R.string.cancel, null)
                            .f()
                }
            }
            else -> (target as ServiceDetailsFragment).run {
                // Checks run in this order, so a service flagged both ways shows the error dialog;
                // one with none of the three flags does nothing.
                if (details?.hasTelleNexAndSecondaries == true) {
                    showErrorDialog(sourceTag)
                } else if (details?.isRenewable == true) {
                    viewModel?.run {
                        // details was non-null in the condition just checked, so !! reads it again
                        // under that assumption.
                        val data = details!!
                        // The manager is reset before details is set, then bundleInfo is cleared.
                        subscriptionManager.reset()
                        subscriptionManager.details = data to ServiceType.RENEW
                        subscriptionManager.bundleInfo = null
                        subscribeEvent.j(Resource.success(data))
                    }
                } else if (details?.isManagable == true) {
                    viewModel?.run {
                        val data = details!!
                        subscriptionManager.reset()
                        val controlledBundles = ServiceCatalog.bundleNames
                        val short = data.alias
                        // Aliases CALLSC and VIP skip the subscription flow and receive a web link
                        // instead.
                        if (short != "CALLSC" && short != "VIP") {
                            val hasNoBundles = data.bundles.isNullOrEmpty()
                            // Example: hasEOC false, bundles empty and hasPreferredNumbers true
                            // gives false, because empty bundles cancel the preferred-numbers
                            // check, so beginSubscription runs.
                            val hasActiveSetup = data.hasEOC || (!hasNoBundles && data.hasPreferredNumbers)
                            subscriptionManager.details = data to ServiceType.MODIFY
                            if (hasActiveSetup) {
                                // With an existing setup an empty list is posted to
                                // completionEvent instead of starting a subscription.
                                completionEvent.j(emptyList())
                            } else {
                                beginSubscription(data)
                            }
                        } else {
                            subscriptionManager.details = data to ServiceType.MODIFY
                            // The user id fills %s, and Locale.ENGLISH keeps the formatting
                            // independent of the device locale; the service paired with the link
                            // goes to pendingServiceEvent.
                            val link = "https://portal.example/%s/vip/login?dev=m"
                                    .format(Locale.ENGLISH, getUserId())
                            pendingServiceEvent.j(data to link)
                        }
                    }
                }
            }
        }
    }
}
