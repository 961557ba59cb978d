/*
 * Routes a click to one of fifteen numbered actions or a default, chosen by the integer actionId.
 * owner supplies the object that action works on. Each branch casts owner to the type it needs, so
 * a caller must pair each id with the matching object. A mismatch throws ClassCastException when
 * the view is clicked, not when the listener is built. Branches read state from their owner, such
 * as bindings, view models and service details, and then validate, navigate, set results on
 * view-model holders, start activities or adjust a media player.
 */
package app.listeners

import app.features.observe.hideKeyboard
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import animation.TextAnimator
import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.ChangePasswordFragment
import com.selnenia.alfa.features.authentication.LoginFragment
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.more.SocialMediaFragment
import com.selnenia.alfa.features.plans.PlansCategoriesFragment
import com.selnenia.alfa.features.services.ServiceBundlesFragmentArgs
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServiceManageOptionsFragment
import com.selnenia.alfa.features.sms.SendSMSFragment
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment
import com.selnenia.alfa.features.support.SupportFragment
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetActivity
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetDetailsFragment
import app.dashboard.MyDashboardFragment
import databinding.FragmentSubmitSuggestionsBinding
import navigation.NavigationHelper
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import app.state.Resource

/**
 * actionId is fixed at construction and picks the branch on every click. owner is typed Any? so
 * one class can serve every branch, and branch 5 is the only one that accepts a null owner.
 */
class FragmentClickListener(val actionId: Int, val owner: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val f = owner as SendSMSFragment
                // The contacts permission request goes through the fragment's own launcher, so its
                // result is handled wherever that launcher was registered, not here.
                f.textResultLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
            1 -> {
                val f = owner as com.google.android.material.textfield.TextInputLayout
                val editText = f.editText
                if (editText != null) {
                    editText.text?.clear()
                    // The end icon is refreshed after clearing so it matches the now-empty field;
                    // if the layout has no EditText, nothing happens.
                    f.refreshEndIconDrawableState()
                }
            }
            2 -> {
                val f = owner as SubmitSuggestionsFragment
                // The keyboard is hidden first, even when the binding is null and nothing else
                // runs.
                f.hideKeyboard()
                val binding = f.binding
                if (binding != null) {
                    // Spinner position 0 counts as no city chosen: it shows the city_validation
                    // error and skips form validation. Any other position hands off to formHelper,
                    // and nothing happens if formHelper is null.
                    if ((binding as FragmentSubmitSuggestionsBinding).spinnerEmirate1.selectedItemPosition == 0) {
                        val errorMsg = f.getString(R.string.city_validation)
                        f.showErrorDialog(errorMsg)
                    } else {
                        f.formHelper?.validate()
                    }
                }
            }
            3 -> {
                val f = owner as SupportFragment
                // The destination is given as a raw resource id.
                NavigationHelper.findNavController(f).navigate(2131361968, null, null)
            }
            4 -> {
                val f = owner as ManageMyFleetDetailsFragment
                // The coroutine scope comes from the fragment's view lifecycle owner rather than
                // from the fragment itself.
                NavigationHelper.lifecycleScope(f.viewLifecycleOwner).launch {
                    f.launchFleetService()
                }
            }
            5 -> {
                // owner is cast to a nullable no-argument callback, so a null owner makes the
                // click do nothing.
                val f = owner as (() -> Unit)?
                if (f != null) f()
            }
            6 -> {
                val f = owner as ChangePasswordFragment
                // Validation is delegated to the fragment's form validator; if it is null, the
                // click has no effect.
                f.formValidator?.validate()
            }
            7 -> {
                val f = owner as LoginFragment
                val vm = f.viewModel
                if (vm != null) {
                    val session = vm.session
                    // logout is called before the session is cleared, and the data roaming
                    // repositories are emptied last. The back-stack pop below runs even when the
                    // view model is null.
                    session.logout()
                    session.clearSession()
                    vm.dataRoamingRepos.clear()
                }
                f.popBackIfLoginDestination()
            }
            8 -> {
                val f = owner as MyDashboardFragment
                // Starts the fleet activity with the fragment's host activity as the context.
                f.startActivity(Intent(f.activity, ManageMyFleetActivity::class.java))
            }
            9 -> {
                val f = owner as MainActivity
                // The floating action menu is closed before the dialer is launched.
                f.fabController?.close()

                // Target dial number
                val number = f.resources.getString(R.string.bils_locatio)

                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                ActivityLauncher.launch(f, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")), false, "")
            }
            10 -> NavigationHelper.openLink(owner as SocialMediaFragment, R.string.our_social_pages)
            11 -> {
                val f = owner as PlansCategoriesFragment
                NavigationHelper.findNavController(f).navigate(R.id.planFilterFragment, null, null)
            }
            12 -> {
                val f = owner as ServiceDetailsFragment
                val details = f.details
                // Subscribed services go through the unsubscribe checks and unsubscribed ones post
                // to subscriptionResults. Null details do nothing.
                if (details != null && details.isSubscribed) {
                    if (details.hasTelleNexAndSecondaries) {
                        // Services flagged hasTelleNexAndSecondaries get an error dialog, and no
                        // toggle result is posted.
                        f.showErrorDialog(f.sourceTag)
                    } else {
                        val vm = f.viewModel
                        if (vm != null) {
                            val current = f.details!!
                            // The value from getUserId is compared with the literal strings
                            // Prepaid and Postpaid; any other value takes the final branch with an
                            // empty reason.
                            val userType = vm.getUserId()
                            val isPrePaid = userType == "Prepaid"
                            val app = f.requireContext()
                            val result = vm.toggleResults

                            val canUnsubscribe: Boolean = current.canUnsubscribe

                            if (isPrePaid) {
                                // Example: canUnsubscribe true with prepaidStatus "p" gives enable
                                // false; with any other status it gives true.
                                val enable: Boolean = canUnsubscribe && current.prepaidStatus != "p"

                                //Update reason...
                                var reason: String? = null
                                // The reason is read first through the view model's resources
                                // reference. If that reference or its target is null, or the
                                // lookup throws, the fragment's context supplies the same string,
                                // so reason is non-null when posted.
                                try {
                                    val resources = vm.resourcesRef?.get()
                                    reason = resources?.getString(R.string.prepaid_cannot_unsubscribe)
                                } catch (ignored: Exception) {
                                }

                                if (reason == null) {
                                    reason = app.getString(R.string.prepaid_cannot_unsubscribe)
                                }
                                // The Triple carries the details, whether unsubscribing is
                                // enabled, and the reason string.
                                result.value = Resource.success(Triple(current, enable, reason!!))
                            } else if (userType == "Postpaid") {

                                val status = current.postpaidStatus
                                // Example: canUnsubscribe true with status CancellationRequired or
                                // ActivationRequired gives false, and with any other status it
                                // gives true. canUnsubscribe false always gives false.
                                val enable =
                                    (canUnsubscribe && "ActivationRequired" != status) &&
                                            "CancellationRequired" != status

                                //Update reason...
                                var reason: String? = null
                                try {
                                    val resources = vm.resourcesRef?.get()
                                    reason = resources?.getString(R.string.postpaid_cannot_unsubscribe)
                                } catch (ignored: Exception) {
                                }

                                if (reason == null) {
                                    reason = app.getString(R.string.postpaid_cannot_unsubscribe)
                                }
                                result.value = Resource.success(Triple(current, enable, reason!!))
                            } else {
                                // Users who are neither Prepaid nor Postpaid get canUnsubscribe
                                // directly and an empty reason.
                                result.value = Resource.success(
                                    Triple(
                                        current,
                                        canUnsubscribe,
                                        ""
                                    )
                                )
                            }
                        }
                    }
                } else if (details != null) {
                    val vm = f.viewModel
                    if (vm != null) {
                        val current = details
                        // subscriptionResults receives canSubscribe and an empty reason; nothing
                        // is posted if the view model is null.
                        vm.subscriptionResults.value =
                            Resource.success(
                                Triple(
                                    current,
                                    current.canSubscribe,
                                    ""
                                )
                            )
                    }
                }
            }
            13 -> {
                val f = owner as ServiceManageOptionsFragment
                val args =
                    (f.details.bundles ?: emptyList()).toTypedArray()
                val navArgs = ServiceBundlesFragmentArgs(args)
                val bundle = Bundle()
                // The array is passed under the key "bundles" in a plain Bundle along with the
                // from_manage_to_bundles action.
                bundle.putParcelableArray("bundles", args)
                NavigationHelper.findNavController(f).navigate(R.id.from_manage_to_bundles, bundle, null)
            }
            14 -> {
                val controlView = owner as androidx.media3.ui.PlayerControlView
                val player = controlView.player
                // Command 29 must be available before the track selection parameters change;
                // otherwise, or with no player, the click does nothing.
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = player.trackSelectionParameters
                    // The rebuilt parameters drop every override of track type 1 and re-enable
                    // that type, keeping all other settings from the current parameters.
                    player.trackSelectionParameters = parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build()
                }
            }
            else -> {
                // Every actionId not matched above lands here, so owner must then be a
                // TextAnimator.
                val f = owner as TextAnimator
                // prepare runs on every click. imageView6 starts the show animator and imageView7
                // the hide animator, while any other view id only prepares.
                f.prepare()
                when (view.id) {
                    R.id.imageView6 -> {
                        f.showAnimator.start()
                    }

                    R.id.imageView7 -> {
                        f.hideAnimator.start()
                    }
                }
            }
        }
    }
}
