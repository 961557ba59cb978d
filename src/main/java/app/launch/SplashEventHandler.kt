/*
 * Turns each loading, success or error emission from the splash view model into UI on the splash
 * fragment. Loading shows the video spinner. Success hides the spinner and, by the kind of splash
 * state in the data, either navigates to login or main or opens a bottom sheet for offline or
 * roaming. Error hides the spinner and shows an alert whose buttons depend on whether the resource
 * carries a retry. An emission is dropped when the fragment has no binding.
 */
package app.launch

import android.view.View
import android.widget.FrameLayout

import androidx.core.text.parseAsHtml
import androidx.navigation.fragment.findNavController

import app.launch.SplashViewModel.SplashState as SplashEffect

import com.selnenia.alfa.R
import com.selnenia.alfa.features.launch.SplashFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.state.Resource
import app.state.ResourceStatus as State

import databinding.BottomSheetRoamingBinding

/**
 * Implementing Function1 lets an instance be passed anywhere a (Resource<SplashEffect>) -> Unit
 * lambda is expected.
 */
class SplashEventHandler(
    private val fragment: SplashFragment
) : Function1<Resource<SplashEffect>, Unit> {

    override fun invoke(resource: Resource<SplashEffect>) {
        // With no binding there are no views to update, so the emission is ignored.
        val binding = fragment.binding ?: return

        when (resource.state) {
            State.LOADING -> {
                binding.videoLoading.visibility = View.VISIBLE
            }

            State.SUCCESS -> {
                binding.videoLoading.visibility = View.GONE
                // Null data or an unlisted state falls to the empty else branch, so the only
                // effect is that the spinner is hidden.
                when (val nav = resource.data) {
                    is SplashEffect.Login -> {
                        fragment.navigateToLogin()
                    }

                    is SplashEffect.Main -> {
                        // Ошибку навигации игнорируем.
                        try {
                            fragment.findNavController()
                                .navigate(R.id.navigation_main)
                            // Finish runs only if navigate returned normally; an
                            // IllegalArgumentException from navigate also skips finish and leaves
                            // the activity open.
                            fragment.activity?.finish()
                        } catch (e: IllegalArgumentException) {
                        }
                    }

                    is SplashEffect.Offline -> {
                        // The throwaway FrameLayout only supplies layout params for inflation,
                        // because attachToRoot is false.
                        val sheet = BottomSheetRoamingBinding.inflate(
                            fragment.layoutInflater,
                            FrameLayout(fragment.requireContext()),
                            false
                        )
                        val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
                        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomSheetDialog.behavior.isDraggable = true
                        bottomSheetDialog.behavior.skipCollapsed = true
                        // The sheet opens fully expanded, and dragging skips the collapsed step.
                        // Being non-cancelable, it is not hidden by back, outside taps or
                        // dragging, so only its two buttons dismiss it.
                        bottomSheetDialog.setCancelable(false)
                        bottomSheetDialog.setContentView(sheet.root)

                        Glide.with(sheet.imageView)
                            .load(R.drawable.bg_mobile_code)
                            .into(sheet.imageView)
                        sheet.firstText.text = fragment.getString(R.string.unknown_country)
                        sheet.secondText.text = fragment.getString(R.string.unknown_country_description)
                        // The offline sheet has no disclaimer, so the third text is hidden.
                        sheet.thirdText.visibility = View.GONE
                        sheet.firstButton.apply {
                            setText(R.string.close)
                            setOnClickListener {
                                bottomSheetDialog.dismiss()
                                // Close dismisses the sheet and finishes the activity, so the app
                                // goes no further.
                                fragment.activity?.finish()
                            }
                        }
                        sheet.secondButton.apply {
                            setText(R.string.continue_label)
                            setOnClickListener {
                                // Continue makes the same view model call as the decline dialog
                                // listener and then dismisses the sheet.
                                fragment.viewModel.proceedIgnoreConnection()
                                bottomSheetDialog.dismiss()
                            }
                        }
                        bottomSheetDialog.show()
                    }

                    is SplashEffect.Roaming -> {
                        // Details and its message may be null; each text then becomes null, and
                        // the TextView shows empty text.
                        val detailsText = nav.details

                        val sheet = BottomSheetRoamingBinding.inflate(
                            fragment.layoutInflater,
                            FrameLayout(fragment.requireContext()),
                            false
                        )
                        val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
                        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomSheetDialog.behavior.isDraggable = true
                        bottomSheetDialog.behavior.skipCollapsed = true
                        bottomSheetDialog.setCancelable(false)
                        bottomSheetDialog.setContentView(sheet.root)
                        // Unlike the offline sheet, the roaming sheet shows no image.
                        sheet.imageView.visibility = View.GONE
                        // Every "#" in the title is replaced by the country, or removed if there
                        // is none. For example, "Roaming in #" with "France" gives "Roaming in
                        // France".
                        sheet.firstText.text =
                            detailsText?.message
                                ?.title?.let { title ->
                                    title.replace(
                                        "#",
                                        detailsText?.message?.country ?: ""
                                    )
                                }
                        // The description is parsed as HTML into styled text and trimmed, which
                        // drops the newlines that block tags leave at the ends.
                        sheet.secondText.text =
                            detailsText?.message
                                ?.description?.parseAsHtml()?.trim()
                        sheet.thirdText.text =
                            detailsText?.message
                                ?.disclaimer
                        // Both buttons dismiss the sheet first and then hand control to the
                        // fragment: this one calls onCallClick and the second calls onVisitClick.
                        sheet.firstButton.apply {
                            setText(R.string.call)
                            setOnClickListener {
                                bottomSheetDialog.dismiss()
                                fragment.onCallClick()
                            }
                        }
                        sheet.secondButton.apply {
                            setText(R.string.close)
                            setOnClickListener {
                                bottomSheetDialog.dismiss()
                                fragment.onVisitClick()
                            }
                        }
                        bottomSheetDialog.show()
                    }

                    else -> {}
                }
            }

            State.ERROR -> {
                binding.videoLoading.visibility = View.GONE

                // The alert text is the resource message, and the alert cannot be cancelled, so it
                // stays until a button is pressed.
                val builder = MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setMessage(resource.message)
                    .setCancelable(false)

                // The retry value is only tested for null here. With a retry present there are
                // three buttons: Retry calls the fragment's onResume directly, Exit finishes the
                // activity and Reload recreates it.
                if (resource.retry != null) {
                    builder.setPositiveButton(R.string.retry) { _, _ ->
                        fragment.onResume()
                    }.setNegativeButton(R.string.exit) { _, _ ->
                        fragment.requireActivity().finish()
                    }.setNeutralButton(R.string.reload) { _, _ ->
                        fragment.requireActivity().recreate()
                    }
                } else {
                    // Without a retry only two buttons are offered: Exit as positive and Reload as
                    // negative.
                    builder.setPositiveButton(R.string.exit) { _, _ ->
                        fragment.requireActivity().finish()
                    }.setNegativeButton(R.string.reload) { _, _ ->
                        fragment.requireActivity().recreate()
                    }
                }

                builder.show()
            }

            else -> {}
        }
    }
}
