/*
 * Shows a push notification's details, read from navigation arguments, on an edge-to-edge screen.
 * The screen has a title, an optional image sized by an aspect ratio taken from the data, a
 * formatted body with tappable links, and two buttons that both go back. All the filling happens
 * in onViewCreated, once the binding is attached.
 */
package com.selnenia.alfa.features.launch

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.features.observe.BaseViewModel
import app.launch.BaseBindingFragment
import com.selnenia.alfa.databinding.FragmentPushBinding
import S.b_2

class PushFragment : BaseBindingFragment<FragmentPushBinding, BaseViewModel>() {

    override fun getAnalyticsScreenName() = "PushNotificationScreen"

    override fun isEdgeToEdge(): Boolean = true

    override fun setupToolbar() {
        getActionBar()?.f()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentPushBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachBinding(view)
        // If the binding is null, nothing is filled in.
        _binding?.run {
            // requireArguments throws IllegalStateException when the fragment has no arguments.
            val args = PushFragmentArgs.fromBundle(requireArguments())
            val data = args.notificationData

            titleTextView.text = data.title

            val imageUrl = data.launchUrl
            // A null or empty launchUrl hides the image view instead of loading anything.
            if (imageUrl.isNullOrEmpty()) {
                mediaImageView.isVisible = false
            } else {
                // The ratio is longitude divided by latitude, so 16 and 9 give about 1.78. If
                // either value is null, the view's aspect ratio is left as it is.
                val ratio = data.longitude?.let { l ->
                    data.latitude?.let { a -> l / a }
                }
                if (ratio != null) mediaImageView.setAspectRatio(ratio.toFloat())
                mediaImageView.setImageURI(imageUrl)
            }

            val body = data.body
            // A null body sets null text, which clears the view.
            val formattedText: Spanned? = if (body != null) b_2.b(body) else null
            bodyTextView.setText(formattedText)
            // LinkMovementMethod makes the link spans in the body respond to taps.
            bodyTextView.setMovementMethod(LinkMovementMethod.getInstance())

            primaryButton.setOnClickListener { goBack() }

            secondaryButton.setOnClickListener { goBack() }
        }
    }
}
