/*
 * Fragment that builds a three-field form with required and phone-format rules, observes the view
 * model's result, success, finished and message events, and validates the form when the submit
 * button is clicked. The form validator is created and started in onViewCreated and cleared in
 * onDestroyView, so it follows the view rather than the fragment. Clicks reach ClickConsumer
 * through a stream whose observer is registered as one of the fragment's disposables.
 */
package com.selnenia.alfa.features.account

import app.account.ui.ChangePhoneViewModel
import app.account.ui.DeleteMyAccountFragmentBase
import app.account.ui.IgnoreResultLambda
import app.account.ui.PhoneChoiceCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentDeleteMyAccountBinding
import com.google.android.material.button.MaterialButton
import consumers.ErrorConsumer
import app.dispatch.UiCallbackAdapter
import app.viewvalidation.FormValidator as ChatSession
import app.callbacks.CallbackDispatcher as ResultHandler
import kotlin.jvm.internal.FunctionAdapter
import app.alfa.lambdas.UiActionHandler
import app.features.observe.StackTraceLogger
import app.features.observe.observeResource
import app.features.observe.prepareForSubmit
import repository.SettingsStore
import app.validation.RequiredRule
import app.injection2.BaseFragment
import app.validation.phone.PhoneFormatValidator
import yb.c_2
import java.util.concurrent.TimeUnit

class DeleteMyAccountFragment : DeleteMyAccountFragmentBase<FragmentDeleteMyAccountBinding, ChangePhoneViewModel>() {

    lateinit var session: SettingsStore

    /**
     * Set in onViewCreated and read by ClickConsumer; it stays null until the binding exists,
     * hence the safe calls.
     */
    private var dialog: ChatSession? = null // FormManager

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on each call, so the
     * repeated calls in onViewCreated all observe one view model.
     */
    override fun createViewModel(): ChangePhoneViewModel =
        ViewModelProvider(this)[ChangePhoneViewModel::class.java]

    object InflateFunction : Function3<LayoutInflater, ViewGroup?, Boolean,
            FragmentDeleteMyAccountBinding> by FragmentDeleteMyAccountBinding::inflate

    override fun onViewReady() {
        supportActionBar?.setTitle(R.string.btnChangePhoneNumber)
    }

    /**
     * Adapts a plain function to Observer; equality and hash follow the wrapped function, so two
     * wrappers around the same function compare equal.
     */
    private class LiveDataObserver<T>(
        private val function: (T) -> Any?,
    ) : Observer<T>, FunctionAdapter {
        override fun onChanged(o: T) {
            function(o)
        }
        override fun getFunctionDelegate(): Function<*> = function
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                function == (other as FunctionAdapter).getFunctionDelegate()
            } else {
                false
            }
        }
        override fun hashCode(): Int = function.hashCode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, InflateFunction, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        observeResource(createViewModel().changeResult, IgnoreResultLambda)
        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        createViewModel().successEvent?.observe(viewLifecycleOwner, LiveDataObserver(ResultHandler(2, this)))
        createViewModel().finishedEvent?.observe(viewLifecycleOwner, LiveDataObserver(UiActionHandler(5,this)))
        createViewModel().messageEvent?.observe(viewLifecycleOwner,  LiveDataObserver(PhoneChoiceCallback(this)))

        binding?.let { accountInfo ->
            val requiredMessage = getString(R.string.valid_required)
            val required = RequiredRule(requiredMessage)
            val phoneMessage = getString(R.string.valid_phone)

            val phoneFormatValidator = PhoneFormatValidator(phoneMessage)

            // The phone field gets both rules; the other two only need a value.
            dialog = ChatSession.FormValidatorBuilder().apply {
                addInput(accountInfo.requiredInputLayout, required)
                addInput(accountInfo.phoneInputLayout, required, phoneFormatValidator)
                addInput(accountInfo.secondRequiredInputLayout, required)
                callback = UiCallbackAdapter(13, this@DeleteMyAccountFragment)
            }.build()

            // Paired with clear() in onDestroyView.
            dialog?.onStart()

            // Clicks are throttled to one per 500 ms and handled on the main thread
            val button = accountInfo.submitButton
            val clicks = Ba.a_2.a(button)
                .l(500, TimeUnit.MILLISECONDS)
                .h(vb.a_2.a())
            val observer = Cb.f_2(ClickConsumer<Any>(button, this), ErrorConsumer(StackTraceLogger))
            clicks.a(observer)
            // Registered with addDisposable so it is tracked alongside the fragment's other
            // subscriptions; stream errors go to ErrorConsumer with StackTraceLogger.
            addDisposable(observer)
        }
    }

    class ClickConsumer<T>(
        btn: MaterialButton,
        fragment: DeleteMyAccountFragment
    ) : c_2<T> {
        private val fragment = fragment
        /**
         * Each accepted click prepares the fragment for submission, then validates; nothing is
         * validated if the form was never built.
         */
        override fun accept(t: T) {
            prepareForSubmit(fragment)
            fragment.dialog?.validate()
        }
    }
}
