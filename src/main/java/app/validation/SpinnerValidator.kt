/*
 * Live validator for an Android Spinner. On construction it subscribes to the spinner's item
 * selections. For each changed selection after the first, it waits for 500 ms with no further
 * change, then calls validate on the main thread. validate reports VALIDATING, then INVALID when
 * no item is selected or the optional SpinnerRule rejects the position, otherwise VALID. The
 * spinner is held weakly, and both kinds of subscription share one CompositeDisposable that
 * dispose ends.
 */
package app.validation

import android.widget.Spinner
import app.viewvalidation.StateValidator
import app.viewvalidation.ValidationMode
import app.viewvalidation.ValidationState
import com.jakewharton.rxbinding2.widget.RxAdapterView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class SpinnerValidator(
    spinner: Spinner, private val rule: support.SpinnerRule? = null
) : StateValidator() {

    override val mode = ValidationMode.LIVE
    override val onValidated: ((Boolean) -> Unit)? = null
    /**
     * Held weakly so the validator does not keep the view alive; every use checks get() and does
     * nothing once the view has been collected.
     */
    val spinnerRef: WeakReference<Spinner> = WeakReference(spinner)
    val disposables = CompositeDisposable()

    init {
        spinnerRef.get()?.let {
            disposables.add(
                RxAdapterView.itemSelections(it)
                    // the spinner's first layout repeats its initial selection: only a change is a user's choice
                    .distinctUntilChanged().skip(1)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { validate() },
                        { error -> error.printStackTrace() }
                    )
            )
        }
    }

    /**
     * After this, CompositeDisposable disposes anything later added to it at once, so later
     * validations are cancelled as they are added.
     */
    override fun dispose() {
        disposables.takeIf { !it.isDisposed }?.dispose()
    }

    override fun validate() {
        spinnerRef.get()?.let {
            // The selected item is captured now, but its position is read again when the result is
            // computed.
            setState(ValidationState.VALIDATING)
            val selectedItem = it.selectedItem
            disposables.add(
                Observable.just(SpinnerValueHolder(selectedItem))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { holder: SpinnerValueHolder<*> ->
                        val value: Any? = holder.value

                        // Without a SpinnerRule, rule?.isValid is null, which is not false, so
                        // only a null selection fails. A rule returning false fails any position.
                        val valid = value != null && rule?.isValid(it.selectedItemPosition) != false
                        this@SpinnerValidator.onValidated?.invoke(valid)
                        this@SpinnerValidator.setState(

                            if (valid) ValidationState.VALID else ValidationState.INVALID)
                    },
                        { error ->
                    error.printStackTrace()
                })
            )
        }
    }

    /**
     * Wraps a possibly null selection, because RxJava 2 does not accept null items in
     * Observable.just.
     */
    class SpinnerValueHolder<R>(val value: R?)
}
