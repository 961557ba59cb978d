/*
 * Collects one required text entry for the live chat and hands it to the activity-scoped chat
 * session. Once the activity is created, a validator is built for the input layout with a
 * required-field rule and run once right away, and the submit button gets its click handler.
 * onSubmit writes the entered text into the session's pending value and then navigates back. The
 * validator is kept in a field so onDestroy can clear it.
 */
package com.selnenia.alfa.features.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import chat.ChatBaseFragment
import app.chat.ChatSession
import com.selnenia.alfa.R
import databinding.FragmentLiveChatInfoBinding
import app.alfa.lambdas.ClickHandler as ClickDispatcher
import navigation.NavigationHelper
import text.StringUtils
import app.validation.RequiredRule
import app.viewvalidation.FormValidator

class LiveChatInfoFragment : ChatBaseFragment<FragmentLiveChatInfoBinding, ChatSession>(), FormValidator.ValidationListener {
    var validator: FormValidator? = null

    /**
     * Returns null before the fragment is attached to an activity. Otherwise the provider returns
     * the ChatSession stored under this key in the activity's store, creating it on first use, so
     * every attached call yields the same instance.
     */
    override fun createViewModel(): ChatSession? {
        val owner = activity ?: return null
        val factory = owner.defaultViewModelProviderFactory
        val value = ViewModelProvider(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
        val modelClass = ChatSession::class
        // Default provider key, so the instance is shared across the activity
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels"))
        return value[key, modelClass]
    }

    override fun onSubmit() {
        // Does nothing once the view binding is gone.
        val value = binding ?: return
        // The text is stored before navigating back, so the session already holds it when this
        // screen leaves.
        createViewModel()?.pending?.setValue(StringUtils.getText(value.inputLayout))
        NavigationHelper.from(this).navigateBack()
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val value = binding ?: return
        val rule = RequiredRule(
            getString(R.string.lv_field_required)
        )
        val builder = FormValidator.FormValidatorBuilder()
        builder.addInput(value.inputLayout, rule)
        builder.validationListener = this
        this.validator = builder.build()
        // Runs validation once during setup, before the user has typed anything.
        validator!!.validate()
        value.submitButton.setOnClickListener(ClickDispatcher(5, this))
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return inflateBinding(viewGroup, LiveChatInfoBindingInflater, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the validator built in onActivityCreated. It stays null if that method returned
        // early without a binding.
        validator?.clear()
    }
}
