/*
 * Live validator for a SpinnerWithError view, which exposes an inner spinner and an error text. It
 * subscribes to the inner spinner's selections, skips the value reported on subscribe, and
 * validates on every later selection without debouncing. validate marks VALIDATING and decides
 * validity from the caller's invalid positions. It then writes or clears the view's error text and
 * sets VALID or INVALID. The view is held weakly, and all subscriptions share one
 * CompositeDisposable that dispose ends.
 */
package app.validation

import android.view.View
import app.viewvalidation.StateValidator
import app.viewvalidation.ValidationMode
import app.viewvalidation.ValidationState
import com.selnenia.alfa.R
import com.selnenia.alfa.ui.spinner.SpinnerWithError
import com.jakewharton.rxbinding2.widget.RxAdapterView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class SpinnerWithErrorValidator(
    spinnerWithError: SpinnerWithError,
    getInvalidPositions: () -> List<Int>
) : StateValidator() {

    override val mode = ValidationMode.LIVE
    override val onValidated: ((Boolean) -> Unit)? = null
    /**
     * Called on every validation and never cached, so the set of invalid positions may change
     * between selections. An empty list leaves only a null selection invalid.
     */
    val getInvalidPositions = getInvalidPositions
    val spinnerRef: WeakReference<SpinnerWithError> = WeakReference(spinnerWithError)
    val disposables = CompositeDisposable()

    init {
        spinnerRef.get()?.let { sWEView: SpinnerWithError ->
            val spinner = sWEView.spinner ?: throw NullPointerException("view == null")
            // skipInitialValue drops the selection RxBinding reports at subscribe time, so
            // building the validator does not mark the field before the user picks anything.
            disposables.add(
                RxAdapterView.itemSelections(spinner)
                    .skipInitialValue()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    {
                        validate()
                    },
                    { error ->
                    error.printStackTrace()
                })
            )
        }
    }

    override fun dispose() {
        disposables.takeIf { !it.isDisposed }?.dispose()
    }

    override fun validate() {
        spinnerRef.get()?.also { spinWithErrView ->
            val spinner = spinWithErrView.spinner
            // The selected item is captured now, while the position and the invalid list are read
            // when the result is computed.
            setState(ValidationState.VALIDATING)
            val selectedItem = spinner.selectedItem
            disposables.add(
                Observable.just(SpinnerWithErrorValueHolder(selectedItem))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { holder ->
                        val invalidPositions = getInvalidPositions()
                        // A view that is not VISIBLE always counts as valid. When it is visible, a
                        // null selection or a listed position fails; for example, invalid list [0]
                        // with position 0 selected gives INVALID.
                        val valid = !(
                            spinWithErrView.visibility == View.VISIBLE &&

                                (holder.value == null || invalidPositions.contains(spinner.selectedItemPosition))
                            )
                        // The error is set or cleared on every run, so a later valid choice
                        // removes an earlier required-field message.
                        spinWithErrView.error = if (valid) null
                        else spinWithErrView.context.getString(R.string.error_field_required)

                        this@SpinnerWithErrorValidator.onValidated?.invoke(valid)
                        this@SpinnerWithErrorValidator.setState(if (valid) ValidationState.VALID else ValidationState.INVALID)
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
    class SpinnerWithErrorValueHolder<R>(val value: R?)
}
