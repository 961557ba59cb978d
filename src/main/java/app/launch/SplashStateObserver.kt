/*
 * Reacts to each settings Resource emitted for the splash screen, doing nothing while the fragment
 * has no binding. Loading and error states disable proceeding. Success stores two session flags
 * from the response, then either blocks on a forced update dialog or enables proceeding and
 * navigates on. Errors show a non-cancelable dialog whose buttons are built from
 * DialogButtonHandler, SplashFinishClickListener or SplashRetryClickListener, so the user can only
 * leave through one of them.
 */
package app.launch

import app.dto.SettingsResponse
import app.features.observe.DialogClickAdapter
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.R
import com.selnenia.alfa.features.launch.SplashFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import listeners.FragmentCloseListener

class SplashStateObserver(
    private val fragment: SplashFragment
) : (Resource<SettingsResponse>) -> Unit {
    override fun invoke(settingsResponseResource: Resource<SettingsResponse>) {
        val fragment = fragment
        val binding = fragment.binding
        // With a null binding the whole emission is dropped, including any dialog or navigation.
        if (binding != null) {
            when (settingsResponseResource.state) {
                ResourceStatus.LOADING -> {
                    fragment.proceedEnabled = false
                }

                ResourceStatus.SUCCESS -> {
                    // Comparing with true turns null data or a null field into false, so a success
                    // without a body clears both session flags.
                    fragment.session.isPinEnabled = settingsResponseResource.data?.chatbot == true
                    fragment.session.setAnalyticsEnabled(
                        settingsResponseResource.data?.showAlfaApps == true
                    )
                    if (settingsResponseResource.data?.androidForceUpdate == true) {
                        val version = settingsResponseResource.data?.androidVersion
                        // A version that is not a plain integer parses to null and is treated as
                        // no required update.
                        val minVersion = if (version != null) version.toLongOrNull() else null
                        // an update is required when the reported version is above 20050281
                        if (minVersion != null && 20050281L < minVersion) {
                            fragment.proceedEnabled = false
                            val builder = MaterialAlertDialogBuilder(
                                fragment.requireActivity(),
                                0
                            )
                            builder.setTitle(R.string.new_version)
                            builder.setMessage(R.string.new_version_desc)
                            val alert =
                                builder.setPositiveButton(
                                    R.string.update_now,
                                    DialogClickAdapter(
                                        1,
                                        fragment
                                    )
                                )
                                    .setNegativeButton(
                                        R.string.txt_btn_cancel,
                                        FragmentCloseListener(
                                            2,
                                            fragment
                                        )
                                    )
                            // Not cancelable, so back presses and outside touches cannot dismiss
                            // it and the user must pick one of its two buttons.
                            alert.setCancelable(false)
                            alert.show()
                            // Returning here keeps proceedEnabled false and skips navigateNext
                            // while the update dialog is open.
                            return
                        }
                        // A forced-update flag with a version at or below the bound proceeds
                        // exactly like the non-forced branch.
                        fragment.proceedEnabled = true
                        SplashFragment.navigateNext(fragment)
                    } else {
                        fragment.proceedEnabled = true
                        SplashFragment.navigateNext(fragment)
                    }
                }

                ResourceStatus.ERROR -> {
                    fragment.proceedEnabled = false
                    val retry = settingsResponseResource.retry
                    val message = settingsResponseResource.message
                    // Only a Resource with a retry gets the try-again button, which keeps the
                    // non-null assertion in DialogButtonHandler kind 1 from failing; its cancel
                    // button finishes the activity.
                    if (retry != null) {
                        val builder = MaterialAlertDialogBuilder(
                            fragment.requireActivity(),
                            0
                        )
                        builder.setMessage(message)
                        val alert = builder.setPositiveButton(
                            R.string.try_again,
                            DialogButtonHandler(
                                1,
                                settingsResponseResource
                            )
                        )
                            .setNegativeButton(
                                R.string.txt_btn_cancel,
                                SplashFinishClickListener(
                                    fragment,
                                    1
                                )
                            )
                        alert.setCancelable(false)
                        alert.show()
                    } else {
                        // Without a retry, the single OK button goes through
                        // SplashRetryClickListener kind 1, which finishes the activity rather than
                        // retrying.
                        val builder = MaterialAlertDialogBuilder(
                            fragment.requireActivity(),
                            0
                        )
                        builder.setMessage(message)
                        val alert =
                            builder.setPositiveButton(
                                android.R.string.ok,
                                SplashRetryClickListener(
                                    fragment,
                                    1
                                )
                            )
                        alert.setCancelable(false)
                        alert.show()
                    }
                }
            }
        }
    }
}
