/*
 * Renders each state of a Resource into a HorizontalLoadingLayout on the SMS screen. LOADING shows
 * child 0 of the view switcher in primary mode. SUCCESS sets the layout's loading flag, refreshes
 * visibility and passes non-null data to the callback. ERROR shows child 1 with the message, plus
 * a retry button when the resource carries a retry action. A null layout skips all view work, but
 * success data still reaches the callback.
 */
package app.features.observe

import app.listeners.FragmentClickListener
import app.listeners.FragmentUpdateLambda
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.features.sms.SendSMSFragment
import com.selnenia.alfa.ui.blocks.HorizontalLoadingLayout

class SendSmsStateLambda(val layout: HorizontalLoadingLayout?, val fragment: SendSMSFragment, val callback: FragmentUpdateLambda) : (Any?) -> Any? {
    override fun invoke(r: Any?): Any? {
        r as Resource<*>?

        r?.let {
            when (r.state) {
                app.state.ResourceStatus.LOADING -> {
                    layout?.apply {
                        loading = false

                        updateVisibility()

                        loadingView.apply {
                            displayPrimary = true

                            viewSwitcher.displayedChild = 0
                        }
                    }
                }
                app.state.ResourceStatus.SUCCESS -> {
                    layout?.apply {
                        loading = true

                        updateVisibility()
                    }
                    r.data?.let(callback::invoke)
                }
                app.state.ResourceStatus.ERROR -> {
                    val m = r.message
                    val retry = r.retry

                    if (retry == null) {
                        layout?.apply {
                            // The !! runs only inside apply, so a null layout never throws here
                            // even when the message is null.
                            val msg = m!!

                            loading = false

                            updateVisibility()

                            loadingView.apply {
                                displayPrimary = false

                                // Both error branches switch to child 1, where LOADING uses child
                                // 0.
                                viewSwitcher.displayedChild = 1

                                message = msg

                                buttonVisible = false
                            }
                        }
                    } else {
                        layout?.apply {
                            val msg = m!!

                            val retryText = fragment.getString(R.string.button_retry)

                            loading = false

                            updateVisibility()

                            loadingView.apply {
                                displayPrimary = false

                                viewSwitcher.displayedChild = 1

                                message = msg

                                buttonVisible = true

                                buttonText = retryText

                                // Code 5 and the retry action go into one listener, which is both
                                // stored in clickListener and set on the button.
                                FragmentClickListener(5, retry).run {
                                    clickListener = this

                                    button.setOnClickListener(this)
                                }
                            }
                        }
                    }
                }
            }
        }

        return Unit
    }

}
