/*
 * A single callback object that serves several listener interfaces. Its behaviour comes from the
 * wrapped target and, for apply, from an integer kind. Each entry point casts target to the type
 * it expects: accept and o treat it as a function, onPreferenceClick as a SettingsFragment,
 * onSubmit as a TelleNexAddModifyFragment, and apply picks a cast per kind. An instance therefore
 * works only through the entry point matching how it was built; any other entry point fails its
 * cast with a ClassCastException.
 */
package app.injection2

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.preference.Preference
import U.X_2
import com.selnenia.alfa.databinding.FragmentTelleNexAddModifyBinding as TelleNexAddModifyBinding
import app.bundle.ServiceFromList
import app.dto.SuccessMessageAckResponse
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.bundle.ServiceNameMapper
import app.util.text as readText
import app.alfa.lambdas.UiActionHandler
import app.numberselection.SelectNumberContinuation
import app.recharge.UnitMapper
import app.ui.handlers.DialogClickListener
import app.viewvalidation.FormValidator as Validator
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.ManageProfileActivity
import com.selnenia.alfa.features.services.tellenex.TelleNexAddModifyFragment
import com.selnenia.alfa.features.settings.SettingsFragment
import app.textvalidation.ValidationRule

class ActionDispatcher: U.t_2,
    yb.c_2<Any?>,
    Z5.g_2,
    yb.f_2<Any?, Any?>,
    Validator.ValidationListener,
    Preference.OnPreferenceClickListener {

    /**
     * Chooses the branch in apply; every other entry point ignores it.
     */
    private val kind: Int
    /**
     * Held as Any and cast at each use, so its real type must match the entry point that will be
     * called.
     */
    private val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps a two-argument function, the form o expects. Kind 0 matches no numbered branch of
     * apply.
     */
    constructor(function: Function2<*, *, *>): this(0, function)

    /**
     * Treats target as a one-argument function and discards its result.
     */
    override fun accept(t: Any?): Unit =
        @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(t)

    /**
     * Example: kind 3 casts target to UnitMapper and passes t as Unit. Kinds 4 and 6 run the same
     * function cast and return its result. Any unlisted kind, such as 0, 1 or 10, reaches the else
     * branch.
     */
    override fun apply(t: Any): Any? =
        when (kind) {
            // Builds an event from t, logs it under the EventGDTLogger tag, then returns its bytes
            // encoded with the charset argument.
            2 -> {
                val event = s8.y_2.b.a(t as s8.x_2)
                Log.d("EventGDTLogger", "Session Event: $event")
                event.toByteArray(zc.a_2.b)
            }
            3 -> (target as UnitMapper).invoke(t as Unit)
            4 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Any?).invoke(t)
            5 -> (target as UiActionHandler).invoke(t)
            6 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Any?).invoke(t)
            // The function's result is dropped, so kind 7 always yields true.
            7 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Any?).invoke(t).let { true }
            8 -> @Suppress("UNCHECKED_CAST") (target as ServiceFromList).invoke(t as List<AlfaServiceDTO>)
            9 -> (target as ServiceNameMapper).invoke(t as SuccessMessageAckResponse)
            11 -> T.b_2(target as ValidationRule, t as Boolean)
            else -> (target as SelectNumberContinuation).invoke(t as Boolean)
        }

    /**
     * Always reports the click as handled, whatever b does.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        b(preference)
        return true
    }

    /**
     * With notifications enabled, it opens ManageProfileActivity and ignores launch exceptions.
     * Otherwise, if the fragment still has an activity, it passes three items to the object from
     * m7.b_2, then calls its f: the event-log-disabled message, a settings label with a
     * DialogClickListener of kind 3 over the fragment, and the platform cancel label with no
     * listener.
     */
    fun b(preference: Preference?) {
        val fragment = this.target as SettingsFragment

        if (fragment.session.isNotificationsEnabled()) {
            try {
                fragment.startActivity(Intent(fragment.requireActivity(), ManageProfileActivity::class.java))
            } catch (e: Exception) {}
        } else {
            fragment.activity?.let { activity ->
                val target = this.target
                m7.b_2(activity, 0).apply {
                    h(R.string.event_log_disabled_message)
                    k(R.string.settings, DialogClickListener(3, target))
                    i(android.R.string.cancel, null)
                    f()
                }
            }
        }
    }

    // Without a number in the arguments a new entry is added, otherwise the selected one is modified.
    override fun onSubmit() {
        val fragment = this.target as TelleNexAddModifyFragment
        // Returns without submitting when the fragment's binding is null.
        val binding = (fragment.binding ?: return) as TelleNexAddModifyBinding

        val number = (fragment.args).number
        val limitLayout = binding.maxQuotaLayout
        // Nickname text is read from minQuotaLayout, and limit text from maxQuotaLayout.
        val nicknameLayout = binding.minQuotaLayout

        // Adding needs two things: the loaded service whose alias equals serviceAlias, and that
        // service's first bundle that is active and has isuShare exactly true. A null isuShare
        // counts as false. If either is missing, nothing is sent.
        if (number == null) {
            val services = fragment.activityViewModel.servicesLiveData.value?.data
            val service = services.orEmpty().firstOrNull {
                it.alias == (fragment.args).serviceAlias.orEmpty()
            } ?: return
            val bundle = service.bundles?.firstOrNull {
                it.isuShare == true && it.isActive
            } ?: return
            val quota = bundle.telleNexMaxQuota

            // For a new entry the service alias goes in as number, and a null bundle quota is sent
            // as empty text.
            fragment.viewModel
                .createNewFleet(
                    number = (fragment.args).serviceAlias.orEmpty(),
                    quota = quota.orEmpty(),
                    nickname = nicknameLayout.readText(),
                    limit = zc.l_2.k(limitLayout.readText()),
                    bundle = bundle.bundleName,
                )
            // Stops the add path so it never also sends an update.
            return
        }

        (fragment.viewModel).updateExistingFleet(
            number = (fragment.args).number.orEmpty(),
            nickname = nicknameLayout.readText(),
            limit = zc.l_2.k(limitLayout.readText()),
        )
    }

    /**
     * Treats target as a function of view and insets and returns its result unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun o(view: View, insets: X_2): X_2 =
        (target as Function2<View, X_2, X_2>).invoke(view, insets)

}
