/*
 * Runs the data roaming screen. It inflates its binding, pushes the title below the status bar,
 * loads DataRoamingFragment with a timeout flag read from the intent, and wires the buttons.
 * Pressing back shows a confirmation dialog, and only its positive button finishes the activity.
 * The view model's refreshAvailable value shows or hides the refresh button, and each tariffsState
 * event opens the roaming bottom sheet. The observers are registered before
 * checkIfRefreshAvailable is called at the end of onCreate.
 */
package com.selnenia.alfa.features.dataroaming

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.ActivityDataRoamingBinding
import com.selnenia.alfa.databinding.BottomsheetDataRoamingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.features.observe.observeEvent
import app.dataroaming.ui.DataRoamingRefreshViewModel
import app.dataroaming.ui.RoamingInfoTypeToken
import app.state.SingleLiveEvent
import util.getStatusBarHeight

class DataRoamingActivity : RoamingInfoTypeToken<ActivityDataRoamingBinding>() {

    companion object {
        /**
         * Because it sits in the companion object, one instance is shared by all instances of this
         * activity.
         */
        val resultChannel = SingleLiveEvent<Unit>()
    }

    // init view model
    val viewModel: DataRoamingRefreshViewModel by lazy {
        ViewModelProvider(this)[DataRoamingRefreshViewModel::class]
    }

    // passed by the caller through the intent
    private val apiTimedOut: Boolean by lazy {
        // This is false when the intent is null or lacks this key. The key string must match the
        // one the caller uses.
        intent?.getBooleanExtra("DataRoamingActivity__apiTimedOut", false) ?: false
    }

    // reusable dialog that pops up the roaming sheet
    fun showRoamingSheet() {
        // The throwaway FrameLayout serves only as a parent for resolving layout params, and
        // attachToRoot is false.
        val binding = BottomsheetDataRoamingBinding.inflate(layoutInflater, FrameLayout(this), false)

        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isDraggable = true
        // Together with STATE_EXPANDED, this makes a downward drag hide the sheet instead of
        // stopping at a collapsed height.
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.setContentView(binding.root)
        // When tariffCode is null, the text is set to null and the description stays empty.
        binding.descriptionBottomText.text = viewModel.tariffCode?.let {
            getString(R.string.roaming_bottom_sheet_description, it) }

        binding.roamingBtn.setOnClickListener { bottomSheetDialog.dismiss() }

        binding.refreshButton.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // This must run before binding is read below, because binding stays null until it does.
        setupViewBinding(ActivityDataRoamingBinding::inflate)

        // handles the back button action
        onBackPressedDispatcher.addCallback(this) {
            MaterialAlertDialogBuilder(this@DataRoamingActivity)
                .setMessage(getString(R.string.roaming_exit_message))
                .setPositiveButton(R.string.roaming_alert_positive) { _, _ -> finish() }
                .setNegativeButton(R.string.roaming_alert_cancel, null)
                .show()
        }

        binding?.apply {
            titleText.updatePadding(top = titleText.paddingTop + resources.getStatusBarHeight())
            firstButton.apply {
                applyTopMargin(this)
                setOnClickListener { finish() }
            }
            refreshButton.setOnClickListener { showRoamingSheet() }

            supportFragmentManager.commit { // loads the fragment.
                replace(R.id.fragmentContainer, DataRoamingFragment.newInstance(apiTimedOut))
            }

        }
        // A false value disables the refresh button and also hides it.
        viewModel.refreshAvailable.observe(this) { enabled ->
            binding?.refreshButton?.isEnabled = enabled
            binding?.refreshButton?.isVisible = enabled
        }
        // opens the roaming sheet whenever the view model emits
        observeEvent(viewModel.tariffsState) { showRoamingSheet() }

        viewModel.checkIfRefreshAvailable()
    }
}
