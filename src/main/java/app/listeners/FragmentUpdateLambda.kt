/*
 * Routes one-argument callbacks to several screens, use cases and helpers. The integer caseId
 * fixed at construction chooses a when branch, and that branch casts both value and target to the
 * types it expects. A mismatched pair throws ClassCastException at the cast. Most branches update
 * the bound views of a fragment or activity and return Unit; some skip the view work when the
 * binding is null, and some still update the view model. Cases 14 and 25 and the fallback branch
 * return a computed value instead, so callers of those cases read the result. Cases 9, 16 and 24
 * ignore value.
 */
package app.listeners

import android.content.res.Resources
import android.graphics.Typeface
import android.location.Geocoder
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import app.account.ui.ServiceDateViewModel
import app.account.ui.ViewClickListener2
import app.tracking.IntentFactory.track as trackSession
import app.auth.LoginUseCase
import app.alfa.bindings.ProfileRepository
import app.features.observe.ExecuteResourceError
import app.binding.FragmentDataRoamingCompareBinding as BundleDetailsBinding2
import app.binding.ChargeBinding
import app.binding.CoverageFragment
import com.selnenia.alfa.databinding.FragmentManageMyFleetDetailsBinding as FleetDetailsBinding
import app.binding.FragmentManageProfileBinding
import app.binding.FragmentPlanMigrationBinding
import com.selnenia.alfa.databinding.FragmentFromPostpaidPayRechargePhoneNumberBinding as FromPostpaidPayRechargePhoneNumberBinding
import com.selnenia.alfa.databinding.FragmentHomeBinding as HomeBinding
import app.binding.LinearProgressWebBinding
import com.selnenia.alfa.databinding.ActivityMapBinding as MapBinding
import com.selnenia.alfa.databinding.FragmentMyAccountBinding as MyAccountBinding
import app.binding.PayRechargeCategoriesBinding
import com.selnenia.alfa.databinding.FragmentSendSmsBinding as SendSmsBinding
import app.binding.SingleImageBinding
import app.callbacks.MapSaveClickListener
import app.callbacks.MarkerConfigurator
import dataroaming.CarrierItem
import app.dashboard.MyDashboardFragment
import app.data.mapping.ValueHolder
import app.data.mapping.flattenBundles
import app.data.mapping.toAuthSession
import app.dataroaming.ui.refreshCompletion
import app.features.observe.ExecuteResourceError as RefreshErrorHandler
import app.dataroaming.ui.refreshState
import app.dataroaming.ui.RoamingCompareFragment
import app.dialog.AlertDialogBuilder
import app.dto.AccountDetailsDto
import app.dto.PrepaidExpiry
import app.features.observe.BaseMenuFragment
import app.features.observe.StackTraceLogger
import app.features.observe.TextViewLinkHelper
import app.fleet.DashboardFleetInfo
import app.format.formatAmount
import app.viewvalidation.ValidationMode
import app.viewvalidation.ValidationState
import app.image.ImagePipelineProvider
import text.StringUtils
import app.dispatch.DeferredAction as SpinnerRefreshJob
import app.launch.DialogActionListener
import app.alfa.lambdas.FragmentActionLambda as LatLngCallback
import app.map.MapLatLng
import app.model.DashboardItem
import app.model.FeatureFlags
import app.model.PayRechargeItem
import app.model.PlanDetailsItem
import app.model.StatementItem
import app.model.User
import app.model.UserInfo
import launcher.ActivityLauncher
import app.plans.PlanMigrationOptions
import app.plans.PrimarySpinnerListener
import app.plans.SecondarySpinnerListener
import app.model.BillHistoryItem
import app.dispatch.ListenerAdapter
import app.recharge.ServiceRecordMapper
import app.recharge.TransferAmountLabelUseCase
import app.recharge.ui.DisabledFirstItemAdapter
import app.recharge.ui.ShowSessionMessageAction
import app.requests.ServiceListRequest
import com.jakewharton.rxbinding2.view.RxView as ViewClicks
import app.observers.CallbackObserver as ConsumerObserver
import Gb.u_2 as MapObservable
import app.schedulers.MainScheduler
import app.state.Resource
import app.support.MultiAdapter
import ui.callbacks.DeferredActionTask as SpinnerUpdateTask
import text.HtmlUtils
import app.troubleshooting.TroubleshootingPagerAdapter
import app.util2.setBadgeCount
import app.validation.SpinnerWithErrorValidator
import text.StringUtils as ViewsStringUtils
import com.selnenia.alfa.data.api.dto.SmsItemDTO
import com.selnenia.alfa.features.account.ManageAccountsFragment
import com.selnenia.alfa.features.account.ManageProfileFragment
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.authentication.ProfileInformationFragment
import com.selnenia.alfa.features.chat.LiveChatFragment
import com.selnenia.alfa.features.dashboard.MyBillHistoryFragment
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import com.selnenia.alfa.features.home.HomeFragment
import com.selnenia.alfa.features.plans.BundlesListFragment
import com.selnenia.alfa.features.plans.PlanMigrationFragment
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeDetailsFragment
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargePhoneNumberFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.sms.SendSMSFragment
import com.selnenia.alfa.features.support.MapActivity
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment
import com.selnenia.alfa.features.troubleshooting.TroubleshootingFragment
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetDetailsFragment
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

// Shared one-argument callback: caseId selects which target is updated with the received value.
class FragmentUpdateLambda(val caseId: Int, val target: Any
)  : Lambda<Any?>(1), Function1<Any?, Any?>
{
    /**
     * Returns Unit for view-updating cases, a Pair for case 14, the result of the MapObservable
     * call for case 25, and a Boolean for any caseId above 25 or below 0.
     */
    override fun invoke(value: Any?): Any?
    {
        return when (caseId)
        {
            0->
            {
                // Pairs the list of SMS items with the number of slots to draw; the loop below
                // runs over the count, not over the list.
                val (smsItems, sendCount) = value as Pair<List<SmsItemDTO>, Int>

                val fragment = target as SendSMSFragment
                val binding = fragment.binding
                if (binding != null) {
                    val smsBinding = binding as SendSmsBinding
                    val container = smsBinding.freeSMSCountLayout
                    // Slots whose index is below the list size get the first image resource, and
                    // the rest get the second. For example, 3 items and a count of 5 give indices
                    // 0 to 2 the first image and 3 and 4 the second.
                    val totalCols = smsItems.size

                    // Existing children at or beyond sendCount are left as they are; this loop
                    // neither removes nor hides them.
                    for (index in 0 until sendCount) {
                        // getOrNull leaves the tag null for slots past the end of the list, so
                        // click handlers on those slots receive no item.
                        val item = smsItems.getOrNull(index)
                        val isEnabled = index < totalCols

                        // Reuses an existing child at this index and creates an ImageView only
                        // when the container has too few children, so repeated calls grow the row
                        // and do not rebuild it.
                        val view: ImageView? = if (index >= container.childCount) {
                            val context = container.context
                            val imageView = ImageView(context)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Converts 8 dp to pixels with the system density; at density 2.0 this
                            // gives a 16 px start margin.
                            layoutParams.marginStart =
                                (8 * Resources.getSystem().displayMetrics.density).toInt()
                            imageView.layoutParams = layoutParams
                            container.addView(imageView)
                            imageView
                        } else {
                            // A child that is not an ImageView gives null here, and apply below is
                            // skipped for that slot.
                            container.getChildAt(index) as? ImageView
                        }

                        view?.apply {
                            tag = item
                            setImageResource(if (isEnabled) 2131755354 else 2131755353)
                            // Each slot gets a new listener that holds the slot view and the
                            // fragment, and reads the item from the tag.
                            setOnClickListener(ItemClickListener(this, 0, fragment))
                        }
                    }
                }
                Unit
            }
            1->
            {
                val latLng=value as MapLatLng
                val fragment = target as MapActivity
                // Removes previous markers first, so only the newly selected point is marked.
                fragment.mapPresenterFactory?.clear()
                val marker  = fragment.mapPresenterFactory?.addMarker(latLng, MarkerConfigurator.INSTANCE)
                // Sets the position again on the returned marker; if the presenter factory is
                // null, no marker is created and this step does nothing.
                marker?.position = latLng
                // Passes the point to the map options through a case-1 callback object.
                fragment.mapPresenterFactory?.setMapOptions(LatLngCallback(1, latLng))
                fragment.binding?.let { binding ->
                    val mapBinding = binding as MapBinding
                    mapBinding.addressCard.visibility = View.VISIBLE

                    // Reverse-geocode the selected point
                    val geocoder = Geocoder(fragment, Locale.getDefault())
                    val addresses = try {
                        // Asks for at most one result; the call blocks while the lookup runs.
                        geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                    } catch (e: IOException) {
                        // A failed lookup is treated like no match: the address line becomes
                        // empty, but the coordinates are still shown and the save button is still
                        // wired.
                        null
                    }
                    val address = addresses?.firstOrNull()

                    // Address line followed by the coordinates
                    val addressText = buildString {
                        // With no address the text starts with a bare newline; for 33.9 and 35.5
                        // it reads "\n33.9,\n35.5".
                        append(address?.getAddressLine(0) ?: "").append("\n")
                        append(latLng.latitude).append(",\n")
                        append(latLng.longitude)
                    }
                    mapBinding.addressText.setText(addressText)

                    // The save listener receives the address, which may be null, together with the
                    // raw coordinates.
                    mapBinding.saveButton.setOnClickListener(
                        MapSaveClickListener(fragment, address, latLng,)
                    )
                }
                Unit
            }
            2->  {
                val visible=value as Boolean
                val fragment = target as SubmitSuggestionsFragment
                val binding = fragment.binding
                if (binding != null) {
                    val coverage = binding as CoverageFragment

                    // The local names do not match the binding fields; each comment below refers
                    // to the binding field that the name holds.
                    val imgDefault = coverage.addressHeaderText
                    val imgError = coverage.addressText
                    val errorMessage = coverage.addLocationButton
                    val layoutLoading = coverage.coverageNetworkLayout
                    val loadingText = coverage.coverageTypeLayout
                    val icon = coverage.alternativeMobileNumberInput
                    val layoutBlocked = coverage.mobileNumberInput
                    val errorLabel = coverage.emailInput
                    val layoutNonSla = coverage.fullNameInput
                    val nonSlaText = coverage.coverageNetworkSpinner
                    val lblSearchCoverage = coverage.coverageTypeSpinner

                    // When true, shows the location and coverage fields. When false, hides them
                    // along with the address header and the address text.
                    if (visible) {

                        layoutNonSla.visibility = View.VISIBLE
                        errorLabel.visibility = View.VISIBLE
                        layoutBlocked.visibility = View.VISIBLE
                        icon.visibility = View.VISIBLE
                        lblSearchCoverage.visibility = View.VISIBLE
                        loadingText.visibility = View.VISIBLE
                        nonSlaText.visibility = View.VISIBLE
                        layoutLoading.visibility = View.VISIBLE
                        errorMessage.visibility = View.VISIBLE
                        imgError.visibility = View.VISIBLE

                        // The address header is shown only when the address text is not blank
                        imgError.setText(fragment.address)
                        val currentError = imgError.text
                        // Reads the text back from the view after setting it, so the header
                        // depends on what the field shows.
                        imgDefault.visibility = if (!currentError.isBlank()) View.VISIBLE else View.GONE
                    } else {
                        // Hide the contact and coverage fields
                        layoutNonSla.visibility = View.GONE
                        errorLabel.visibility = View.GONE
                        // An email field that holds an error is refilled with the session user's
                        // email when it is hidden, or with an empty string if there is no user.
                        if (errorLabel.getError() != null) {
                            val userEmail = fragment.session.getUser2()?.email ?: ""
                            StringUtils.setInputText(errorLabel, userEmail)
                        }
                        layoutBlocked.visibility = View.GONE
                        icon.visibility = View.GONE
                        lblSearchCoverage.visibility = View.GONE
                        loadingText.visibility = View.GONE
                        nonSlaText.visibility = View.GONE
                        layoutLoading.visibility = View.GONE
                        errorMessage.visibility = View.GONE
                        imgDefault.visibility = View.GONE
                        imgError.visibility = View.GONE
                    }

                    // Post delayed updates to both coverage spinners
                    lblSearchCoverage.postDelayed(SpinnerUpdateTask(1,coverage), 70)
                    // Both tasks are posted 70 ms later on every call, whichever branch ran, so
                    // the spinners are updated after the visibility changes.
                    nonSlaText.postDelayed(SpinnerRefreshJob(3,coverage), 70)
                }
                Unit
            }
            3->  {
                val tabs=value as List<String>
                val fragment = target as TroubleshootingFragment
                val binding = fragment.binding
                if (binding != null) {
                    val params = binding as SingleImageBinding
                    // Builds a new pager adapter from the tab titles on each call, using the child
                    // fragment manager so the pages belong to this fragment.
                    val adapter = TroubleshootingPagerAdapter(tabs, fragment.getChildFragmentManager())
                    val pager = params.pager
                    pager.setAdapter(adapter)
                    pager.addOnPageChangeListener(androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener())
                    val tabLayout = params.tabLayout
                    // Runs after setAdapter so the tab layout builds its tabs from the adapter
                    // that was just set.
                    tabLayout.setupWithViewPager(pager)
                }
                Unit
            }
            4->
            {
                val error=value as String
                val fragment=target as ManageAccountsFragment
                // Passes the message string to the fragment without any other processing.
                fragment.showAccountError(error)
                Unit
            }
            5->
            {
                val profile=value as UserInfo
                val fragment=target as ManageProfileFragment
                val binding= fragment.binding
                if(binding!=null) {
                    val profileBinding=binding as FragmentManageProfileBinding
                    val userLabel = profile.number
                    StringUtils.setInputText(profileBinding.numberInput, userLabel)

                    StringUtils.setInputText(profileBinding.firstNameLayout, profile.firstName)
                    StringUtils.setInputText(profileBinding.lastNameLayout, profile.lastName)
                    StringUtils.setInputText(profileBinding.emailLayout, profile.email)

                    val dob = profile.dob
                    // Writes the raw date first, so an unparsable value stays visible as received.
                    StringUtils.setInputText(profileBinding.birthDateLayout, dob)

                    try {
                        val inputDf = ServiceDateViewModel.dateFormatDayFirst
                        // Parses day-first input; on success it moves the fragment's shared
                        // calendar to that date and rewrites the field in the dashed format.
                        val date = inputDf.parse(dob)
                        if (date != null) {
                            fragment.calendar.timeInMillis = date.time
                            val outputDf = ServiceDateViewModel.dateFormatDashed
                            val formattedDob = outputDf.format(fragment.calendar.time)
                            StringUtils.setInputText(profileBinding.birthDateLayout, formattedDob)
                        }
                    } catch (e: Exception) {
                        // an unparsable date keeps the raw value
                    }

                    val gender = profile.gender
                    // Ordinal 0 and 1 map to string resources and ordinal 2 to empty text; any
                    // other ordinal throws NoWhenBranchMatchedException.
                    val genderText = when (gender.ordinal) {
                        0 -> fragment.getString(2132017567)
                        1 -> fragment.getString(2132017458)
                        2 -> ""
                        else -> throw NoWhenBranchMatchedException()
                    }
                    StringUtils.setInputText(profileBinding.genderLayout, genderText)
                    // Spinner position 0 belongs to the third gender value, so ordinals 0, 1 and 2
                    // select positions 1, 2 and 0.
                    val spinnerIndex = when (gender.ordinal) {
                        0 -> 1
                        1 -> 2
                        2 -> 0
                        else -> throw NoWhenBranchMatchedException()
                    }
                    profileBinding.genderSpinner.setSelection(spinnerIndex)

                    // A null security answer, OTP or security question clears the field to an
                    // empty string.
                    StringUtils.setInputText(profileBinding.securityAnswerInput, profile.securityAnswer ?: "")
                    StringUtils.setInputText(profileBinding.otpInput, profile.otp ?: "")
                    StringUtils.setInputText(profileBinding.securityQuestionInput, profile.securityQuestion ?: "")
                }
                Unit
            }
            6->
            {

                val profile=value as User
                val fragment=target as MyAccountFragment
                val binding= fragment.binding
                if(binding!=null) {
                    val accountBinding = binding as MyAccountBinding
                    // Formats the first and last name into one string resource with two arguments.
                    val fullName = fragment.getString(2132017186, profile.firstName, profile.lastName)
                    accountBinding.nameText.setText(fullName)

                    accountBinding.phoneText.setText(profile.phoneNumber)

                    // Postpaid only: hidden for a known user that is a new user and neither verified nor active
                    val isPhoneVerifiedVisible = if (fragment.session.getDeviceId().equals("Postpaid")) {
                        val userObj = fragment.session.getUser2()
                        (userObj == null ||
                                userObj.isPhoneVerified ||
                                userObj.isActive ||
                                !userObj.isNewUser)
                    } else {
                        false
                    }

                    accountBinding.postpaidOptionsView.visibility =
                        if (isPhoneVerifiedVisible) View.VISIBLE
                        else View.GONE

                    // The badge follows the passed profile, not the session user that was read
                    // above.
                    accountBinding.verifiedBadgeView.visibility =
                        if (profile.isPhoneVerified) View.VISIBLE
                        else View.GONE
                }
                Unit
            }
            7->
            {
                val fleetData= value as DashboardFleetInfo
                val binding =target as ManageMyFleetDetailsFragment
                binding.binding?.let {
                    val fleetBinding = it as FleetDetailsBinding

                    val consumptionStr = fleetData.consumption.title.toString()
                    fleetBinding.consumptionText.setText(consumptionStr)

                    // Stores the line type on the fragment as part of the same update as the
                    // views, whenever the binding is present.
                    binding.userType = fleetData.lineType

                    val headerStatus = fleetData.lineStatus
                    fleetBinding.statusText.setText(headerStatus)

                    // Casts the services list to MutableList before handing it to the list
                    // adapter.
                    binding.adapter.submitList(fleetData.services as MutableList<DashboardItem>)
                }
                Unit
            }
            8->
            {

                val resource=value as Resource<Int?>
                val fragment=target as BaseMenuFragment<*>
                // Acts only when the state ordinal is 1; any other state leaves the badge as it
                // was.
                if (resource.state.ordinal == 1) {
                    val count = resource.data ?: 0
                    // Null data counts as zero. INVISIBLE keeps the badge's layout space, and only
                    // a positive count is written into the badge.
                    if (count <= 0) {
                        fragment.badgeView?.visibility = View.INVISIBLE
                    } else {
                        fragment.badgeView?.visibility = View.VISIBLE
                        fragment.badgeView?.let { setBadgeCount(it, count) }
                    }
                }
                Unit
            }
            9->
            {
                // The value is ignored; the fragment copies its fields into the view model and
                // posts the result that moves the registration on.
                val fragment=target as ProfileInformationFragment
                fragment.saveProfile()
                Unit
            }

            10->
            {
                val request=value as UserInfo
                val fragment=target as LoginUseCase
                // Builds the auth session from the received user info and the current session key.
                val auth = request.toAuthSession(fragment.session.getSessionKey())
                // Stores the new access token under the refresh token key, then saves the user and
                // clears the stored name.
                fragment.session.setRefreshToken(auth.accessToken)
                fragment.session.setUser(auth)
                fragment.session.setName("")
                // Records the phone number against the access token.
                fragment.session.putPair(auth.phoneNumber, auth.accessToken)
                // Tracking runs last, after every session write above.
                trackSession(fragment.session, fragment.analyticsHandler)
                Unit
            }
            11->
            {
                val userEnquiry=value as String
                val fragment=target as LiveChatFragment
                val binding = fragment.binding
                if(binding!=null)
                {
                    // Smart-casts the binding so webViewsHolder can be used below.
                    binding as LinearProgressWebBinding
                    // The page language follows session.getAppLanguage() being "ar"; any other value loads
                    // the default page.
                    val htmlLoginPageFileName=if(fragment.session.getAppLanguage().equals("ar")) {
                        "logged_in_live_chat_page_ar"
                    } else {
                        "logged_in_live_chat_page"
                    }
                    // Opens the page template from assets; a missing asset makes this open throw.
                    val inputStream = fragment.requireContext().assets.open("${htmlLoginPageFileName}.html")
                    val inputStreamReader=InputStreamReader(inputStream)
                    val user=fragment.session.getUser2()
                    // Reads the whole template into memory before the placeholders are replaced.
                    val htmlContent =inputStreamReader.buffered().readText()
                    // Each placeholder is replaced by an HTML-encoded value, so characters such as
                    // < or & in names or the enquiry are shown as text rather than as markup. A
                    // missing session user gives empty name, email and mobile values.
                    val replacedName=htmlContent.replace(
                        "user Name", TextUtils.htmlEncode(user?.let { ViewsStringUtils.concat(it.firstName,
                            " ", it.lastName) } ?: "")
                    )
                    val replacedEmail=replacedName.replace("contactEmail@gmail.com",TextUtils.htmlEncode(user?.email?:""))
                    val realMobileNumber=replacedEmail.replace("user Mobile",TextUtils.htmlEncode(user?.phoneNumber?:""))
                    val message=realMobileNumber.replace("user Enquiry",TextUtils.htmlEncode(userEnquiry))
                    (binding.webViewsHolder.getChildAt(binding.webViewsHolder.childCount - 1) as android.webkit.WebView?)?.loadDataWithBaseURL("https://c.la2w1cs.salesforceliveagent.com/", message,"text/html","utf-8",null)
                    inputStreamReader.close()
                }
                Unit
            }
            12->
            {
                val statementItem=(value as List<BillHistoryItem>)
                val fragment=target as MyBillHistoryFragment
                // A null adapter skips the update.
                fragment.adapter?.submitList(statementItem)
                Unit
            }

            13->
            {
                val info=value as ValueHolder<Unit>
                // Reloads only when the holder carries a value; service names are requested before
                // services, and each request gets the view model through its own createViewModel
                // call.
                if (info.value != null) {
                    val fragment=target as MyDashboardFragment
                    fragment.createViewModel()?.loadServiceNames()
                    fragment.createViewModel()?.loadServices()
                }
                Unit
            }

            14->
            {
                val expiry=value as PrepaidExpiry
                val details = target as AccountDetailsDto
                // A null balance gives a header with a null balance, without formatting.
                val balance=details.currentBalance?.formatAmount()
                val  header = PlanDetailsItem(balance, expiry.prepaidExpiryDate)
                val items=details.flattenBundles()
                // Returns the header together with the flattened bundle list for the caller to
                // display.
                Pair(header, items)
            }
            15->
            {
                val carrierItem=value as CarrierItem
                val fragment=target as RoamingCompareFragment
                val binding= fragment.binding
                if(binding!=null) {
                    val compareBinding = binding as BundleDetailsBinding2


                    // Shows the chosen carrier as the second title and marks it activated.
                    compareBinding.secondTitle.run {
                        text =carrierItem.value
                        isActivated = true
                    }
                    compareBinding.secondIcon.apply {
                        setImageResource(2131230992)
                        // The icon gets a new image and a case-5 click listener bound to the
                        // fragment.
                        setOnClickListener(ViewClickListener2(5,fragment))
                    }
                }
                // Runs outside the binding check, so the tariff is stored and the comparison is
                // fetched even without a view. The tariff is set before the fetch starts.
                fragment.viewModel.secondTariff=carrierItem
                fragment.viewModel.fetchCompareCarrierData()
                Unit
            }
            16->
            {

                val fragment=target as DataRoamingFragment
                val viewModel = fragment.viewModel
                // Starts the data-roaming load with Unit as input, using refreshState and
                // refreshCompletion as the two state callbacks.
                viewModel.execute(
                    viewModel.dataRoamingRepository,
                    Unit,
                    { viewModel.refreshState() },
                    { viewModel.refreshCompletion() },
                    RefreshErrorHandler(viewModel, viewModel.tariffSelectionState, false) { FragmentUpdateLambda(16, fragment).invoke(null) }
                )
                Unit
            }

            17->
            {
                val avatarUrl=value as ValueHolder<String>?
                val fragment=target as HomeFragment
                val homeBinding=fragment.binding
                if(homeBinding!=null)
                {
                    val lahBinding=homeBinding as HomeBinding
                    // A null holder or a null value passes a null Uri and clears the avatar.
                    lahBinding.avatar.setImageURI(avatarUrl?.value?.let { android.net.Uri.parse(it) })

                }
                Unit
            }
            18->
            {
                val selection=value as Pair<Long, *>
                val fragment=target as BundlesListFragment
                // Only the id in the first element is used; the adapter refreshes the item with
                // that id.
                fragment.adapter.refreshItemById(selection.first)
                Unit
            }
            19->
            {
               val options=value as PlanMigrationOptions
                val fragment=target as PlanMigrationFragment
                val binding= fragment.binding
                if(binding!=null)
                {
                  val planBinding=binding as FragmentPlanMigrationBinding

                    // Both spinners use the same layout for the closed view and the drop-down.
                    ArrayAdapter(
                        planBinding.contentLayout.context,
                        2131558756,
                        options.lineTypes
                    ).apply primaryAdapter@{
                        setDropDownViewResource(2131558756)
                        planBinding.primarySpinner.apply {
                            // The label is needed because inside the spinner's apply block "this"
                            // is the spinner; this@primaryAdapter refers to the adapter.
                            adapter = this@primaryAdapter
                            onItemSelectedListener = PrimarySpinnerListener(fragment)
                        }
                    }

                    ArrayAdapter(
                        planBinding.contentLayout.context,
                        2131558756,
                        options.planNames
                    ).apply secondaryAdapter@{
                        setDropDownViewResource(2131558756)
                        planBinding.secondarySpinner.apply {
                            // Same pattern for the second spinner: the plan names go in, and
                            // selections are handled by the second listener.
                            adapter = this@secondaryAdapter
                            onItemSelectedListener = SecondarySpinnerListener(fragment)
                        }
                    }

                }
                Unit
            }

            20->
            {
                val message=value as String
                val fragment=target as AutomaticBillPaymentFragment
                // The dialog cannot be dismissed by back or an outside tap, so it closes only
                // through OK, which goes to the case-1 listener.
                val dialog= AlertDialogBuilder(fragment.requireActivity(), 0)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, DialogActionListener(1, fragment))
                    .setCancelable(false)
                    .show()

                // After the dialog is shown, one of its views is styled with letter spacing of
                // -0.05 em and a bold typeface.
                AlertDialogBuilder.ShownDialog(dialog).f.i_3
                    .run {
                        setLetterSpacing(-0.05f)
                        typeface = Typeface.DEFAULT_BOLD
                    }
                Unit
            }
            21->
            {

                val detailsResult=value as Triple<PayRechargeItem, String, String>
                val fragment=target as CreditCardPayRechargeDetailsFragment
                val binding =fragment.binding
                if(binding!=null) {
                    val chargeBinding = binding as ChargeBinding
                    val detail =detailsResult.first
                    val template=detailsResult.second
                    val html=detailsResult.third
                    chargeBinding.itemImage.setImageURI(detail.image)
                    val  currency = fragment.paymentReference
                    // The currency code decides which price is shown: exactly "USD" picks the USD
                    // price, and any other value picks the LBP price.
                    val isUsd=currency=="USD"
                    val price=if(isUsd) detail.priceUSD else detail.priceLBP
                    chargeBinding.priceText.setText(price)
                    chargeBinding.nameText.setText(detail.name)
                    val quantity = detail.option
                    // Replaces "{0}" with the option in bold before parsing the HTML; an option of
                    // 10 becomes <b>10</b>. Surrounding whitespace is then trimmed.
                    chargeBinding.descriptionText.setText(HtmlUtils.fromHtml(template.replace("{0}","<b>$quantity</b>")).trim())
                    // The total always uses the USD price. For Arabic it is wrapped in a
                    // left-to-right mark and a right-to-left mark so the number keeps its order
                    // inside right-to-left text.
                    chargeBinding.totalText.text = fragment.getString(
                        2132017783,
                        if (fragment.analyticsTracker.getAppLanguage().equals("ar")) "\u200E${detail.priceUSD}\u200F" else detail.priceUSD,
                        fragment.getString(2132017223)
                    )
                    TextViewLinkHelper.setClickableLinkText(chargeBinding.termsText, ShowSessionMessageAction(fragment))
                    // A null encoding is passed, so the WebView uses its default encoding for the
                    // HTML.
                    chargeBinding.detailsWebView.loadData(html, "text/html", null)

                    // throttleFirst passes the first tap and drops any further tap within the next
                    // 500 ms, so double taps do not start two payments.
                    val clicks = ViewClicks.clicks(chargeBinding.payButton)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(MainScheduler.mainThread())
                    // Each accepted tap runs a pipeline holding the binding, fragment and item;
                    // errors go to the stack-trace logger.
                    val observer = ConsumerObserver<Any>(
                        { ImagePipelineProvider().apply { first = chargeBinding; second = fragment; third = detail }.accept(it) },
                        MultiAdapter(StackTraceLogger)
                    )
                    clicks.subscribe(observer)
                    // Registers the observer with the fragment, which holds it with its other
                    // disposables.
                    fragment.addDisposable(observer)
                }
                Unit
            }
            22->
            {
                val items=value as List<StatementItem>
                val fragment=target as FromPostpaidPayRechargePhoneNumberFragment
                val binding=fragment.binding
                if(binding!=null)
                {
                    val phoneBinding = binding as FromPostpaidPayRechargePhoneNumberBinding
                    val  mutValues=items.toMutableList()
                    // Puts a prompt item at position 0, so the real statement items start at
                    // position 1.
                    val firstItem=StatementItem("not valid", fragment.getString(2132017820),null)
                    mutValues.add(0,firstItem)
                    // The adapter is a DisabledFirstItemAdapter, and it receives the list with the
                    // prompt at index 0.
                    val adapter = DisabledFirstItemAdapter(
                        fragment.requireActivity(),

                        2131558756,
                        mutValues
                    )

                    adapter.setDropDownViewResource(2131558756)
                    phoneBinding.phoneNumberSpinner.setAdapter(adapter)
                }
                Unit
            }

            23->
            {
                val flags=value as FeatureFlags
                val fragment=target as PayRechargeCategoriesFragment
                val binding=fragment.binding
                if(binding!=null)
                {
                    val categoriesBinding=binding as PayRechargeCategoriesBinding

                    categoriesBinding.actionView.apply {
                        // Comparing with true treats a null flag as false, so null or false
                        // disables and hides the action, and only true shows it.
                        isEnabled=flags.getM()==true
                        visibility=if(flags.getM()==true) View.VISIBLE else View.GONE

                    }


                }
                Unit
            }
            24->
            {
                (target as SpinnerWithErrorValidator).run {
                    // In LIVE mode the spinner is checked now; in any other mode its state is
                    // reset to NOT_VALIDATED.
                    if (mode === ValidationMode.LIVE) {
                        validate()
                    } else {
                        setState(ValidationState.NOT_VALIDATED)
                    }
                }
                Unit
            }
            25->
            {
                val lineType=value as String
                val request=target as TransferAmountLabelUseCase
                // Any session value other than "Prepaid" or "Postpaid" sends the string "invalid"
                // as the line type in the request.
                val type=when{
                    request.session.getDeviceId().equals("Prepaid")->"Prepaid"
                    request.session.getDeviceId().equals("Postpaid")->"Postpaid"
                    else-> "invalid"
                }
                val services = request.api.getServices(ServiceListRequest(request.session.getSessionKey(),type))
                // Returns the services request combined with a mapper built from the given line
                // type, so the caller receives the result.
                MapObservable(services, ListenerAdapter(1, ServiceRecordMapper(lineType)))
            }
            else->
            {
                // For any other caseId, returns true when the string is not a key of the target
                // map; for keys {"a"}, "b" gives true and "a" gives false.
                val string=value as String
                (target as Map<*, *>).keys.contains(string).not()
            }
        }

    }
}
