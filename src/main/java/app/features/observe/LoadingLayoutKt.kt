/*
 * Reset a LoadingLayout with hideLoading, then show its loading view in secondary mode with a
 * message, either without a button or with a labelled action button.
 */
package app.features.observe

import app.callbacks.ClickDispatcher
import com.selnenia.alfa.ui.blocks.LoadingLayout

fun LoadingLayout.showLoading(message: String) {
    this.hideLoading()
    this.loadingView.apply {
        setDisplayPrimary(false)

        setMessage(message)

        setButtonVisible(false)
    }
}

fun LoadingLayout.showLoadingWithAction(message: String, actionText: String?, action: (() -> Unit)?) {
    this.hideLoading()
    this.loadingView.apply {
        setDisplayPrimary(false)

        setMessage(message)

        setButtonVisible(true)

        // A null label shows an empty button.
        setButtonText(actionText.orEmpty())

        ClickDispatcher(2, action).run {
            clickListener = this

            button.setOnClickListener(this)
        }
    }
}
