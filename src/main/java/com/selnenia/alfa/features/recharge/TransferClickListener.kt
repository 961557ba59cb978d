/*
 * Handles each throttled confirm click from CreditTransferVerificationFragment. It hides the
 * keyboard and runs the credit transfer use case with the fragment's receiver, amount and typed
 * PIN. The result is posted to the activity-scoped messageLiveData, where
 * CreditTransferStatusObserver picks it up.
 */
package com.selnenia.alfa.features.recharge

import com.google.android.material.button.MaterialButton
import app.injection2.LiveDataUseCase as SubmitDetailsUseCase
import app.recharge.SubmitDetailsUseCase as CreditTransferUseCase
import app.features.observe.hideKeyboard
import io.reactivex.rxjava3.functions.Consumer
import utils.textValue

class TransferClickListener<T : Any>(button: MaterialButton, private val fragment: CreditTransferVerificationFragment) : Consumer<T> {
            override fun accept(t: T) {
                fragment.hideKeyboard()
                fragment.binding?.run {
                    // Nothing is sent if the binding is released or createViewModel returns null
                    // because the fragment is detached.
                    val viewModel = fragment.createViewModel()
                    viewModel?.run {
                        // The PIN is read at click time, so the value shown when the user taps is
                        // the one submitted.
                        val pin = pinLayout.textValue()
                        SubmitDetailsUseCase(
                                creditTransferUseCase,
                                CreditTransferUseCase.SubmitDetailsParams(
                                        fragment.receiver,
                                        fragment.amount,
                                        pin
                                ),
                                messageLiveData,
                                exceptionFactory,
                                navigator,
                                null
                        ).execute()
                    }
                }
            }
        }
