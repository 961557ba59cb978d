/*
 * Shows one fleet line's details, taken from the navigation arguments, and fills a horizontal
 * dashboard list from the activity's view model. Setup happens in onActivityCreated: the fleet's
 * fields go into the binding, the result and error streams are wired to onStateChanged and
 * onError, an OTP is requested for the phone number, and then the buttons are hooked up. A
 * services click or an adapter click goes through launchFleetService, which opens
 * MyServicesActivity with the encrypted phone number once the permission check matches. The edit
 * button uses the guarded navigate, and the delete button only shows a dialog.
 */
package com.selnenia.alfa.features.vpnadmin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.VPNFleet
import com.selnenia.alfa.databinding.FragmentManageMyFleetDetailsBinding
import com.selnenia.alfa.features.services.MyServicesActivity
import app.crypto2.StringCipher
import app.features.observe.observeResource
import app.features.observe.observeUiState
import fleet.BaseFleetDetailsFragment
import app.fleet.DashboardFleetAdapter
import app.fleet.DashboardFleetInfo
import app.listeners.FragmentUpdateLambda
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.fleet.MobileLoginViewModel
import app.flow.awaitMatch
import kotlinx.coroutines.launch
import app.security.encrypt
import repository.SettingsStore

class ManageMyFleetDetailsFragment : BaseFleetDetailsFragment<FragmentManageMyFleetDetailsBinding, MobileLoginViewModel>() {
    lateinit var session: SettingsStore

    override val layoutId get() = 2131689477

    /**
     * Read lazily on first access, because arguments are only available once the fragment exists;
     * requireArguments throws if none were set.
     */
    val fleet: VPNFleet by lazy { ManageMyFleetDetailsFragmentArgs.fromBundle(requireArguments()).vpnFleet }
    var userType: String = ""

    /**
     * Must be assigned before launchFleetService runs, since reading an unset lateinit property
     * throws.
     */
    lateinit var encryptor: StringCipher
    /**
     * Adapter clicks launch in the view lifecycle scope, so pending work is cancelled when the
     * view is destroyed.
     */
    val adapter: DashboardFleetAdapter = DashboardFleetAdapter {
        viewLifecycleOwner.lifecycleScope.launch {
            launchFleetService()
        }
    }

    // The view model is shared with the host activity
    override fun createViewModel(): MobileLoginViewModel? = activity?.viewModels<MobileLoginViewModel>()?.value

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no binding nothing is set up, including the observers and the OTP request.
        binding?.let { binding ->
            binding.phoneNumberView.text = fleet.phoneNumber
            binding.lineTypeView.text = fleet.lineType
            binding.extensionView.text = fleet.extension
            // A creditLimit of 500 shows as "$ 500".
            binding.creditLimitView.text = "$ " + fleet.creditLimit
            // Each createViewModel call resolves to the same activity-scoped instance, so both
            // observers and sendOtp use one view model.
            observeUiState(createViewModel()?.resultLiveData) { viewState -> onStateChanged(viewState) }
            observeResource(createViewModel()?.errorLiveData) { throwable -> onError(throwable) }

            binding.fleetList.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.HORIZONTAL, false
            )

            binding.fleetList.adapter = adapter

            // Skipped while the fragment is detached, when createViewModel returns null.
            if (createViewModel() != null) {
                createViewModel()?.sendOtp(fleet.phoneNumber)
            }

            binding.servicesButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    launchFleetService()
                }
            }

            binding.editButton.setOnClickListener {
                navigate(ManageMyFleetDetailsFragmentDirections.actionManageMyFleetDetailsFragmentToEditMyFleetFragment(fleet))
            }

            binding.deleteButton.setOnClickListener {
                showInfoDialog(
                    R.string.delete_confirmation,
                    R.string.ok,
                    R.string.cancel
                )
            }
        }
    }

    // Opens the services of this fleet line once the permission flow allows it
    suspend fun launchFleetService() {
        // The block runs only for a getLinePermissionUseCase value whose enabled is true; the
        // strict comparison treats null as not enabled.
        awaitMatch(this, getLinePermissionUseCase, { it.enabled == true }) {
            val hostActivity = requireActivity()
            val phoneNumber = fleet.phoneNumber
            val type = userType
            val cipher = encryptor
            val intent = Intent(hostActivity, MyServicesActivity::class.java)
            // A null phone number is passed as a null extra rather than being encrypted.
            intent.putExtra("fleet_user", phoneNumber?.encrypt(cipher))
            intent.putExtra("fleet_user_type", type)
            startActivity(intent)
        }
    }

    /** The line's dashboard arrived: FragmentUpdateLambda(7) shows its consumption, status and services. */
    fun onStateChanged(viewState: Any?) {
        // Values of any other type, including null, are ignored.
        val info = viewState as? DashboardFleetInfo ?: return
        FragmentUpdateLambda(7, this).invoke(info)
    }

    fun onError(message: String) = showErrorDialog(message)

    /** Takes the action only where the current destination holds it (this graph has no edit destination). */
    fun navigate(directions: NavDirections) {
        val controller = findNavController()
        // Without this check, NavController.navigate throws IllegalArgumentException for an action
        // the current destination does not know, for example on a second tap after this screen has
        // been left.
        if (controller.currentDestination?.getAction(directions.actionId) != null) controller.navigate(directions)
    }

    /** A dialog with [messageRes] whose buttons only close it. */
    fun showInfoDialog(messageRes: Int, positiveRes: Int, negativeRes: Int) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(messageRes)
            .setPositiveButton(positiveRes, null)
            .setNegativeButton(negativeRes, null)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(container, FragmentManageMyFleetDetailsBinding::inflate, true)
}
