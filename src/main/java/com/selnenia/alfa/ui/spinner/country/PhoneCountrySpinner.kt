/*
 * Replaces the spinner's own dropdown with a CountryPickerDialogFragment. Touches are consumed,
 * and on release the adapter's entries are copied into items and the dialog is shown on the
 * hosting activity's fragment manager. setDataFrom loads the repository's countries, installs a
 * CountrySpinnerAdapter and selects a default entry. The dialog fragment is created once per
 * spinner, with its selection and dismiss callbacks bound to this spinner. Adapters are accepted
 * only as ArrayAdapter, which countryAdapter keeps for onTouch.
 */
package com.selnenia.alfa.ui.spinner.country

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import app.country.Country
import app.country.CountryPickerDialogFragment
import app.country.CountryRepository
import app.country.CountrySpinnerAdapter
import app.country.DeferredAction
import app.country.SpinnerSelectionAction

class PhoneCountrySpinner : AppCompatSpinner, View.OnTouchListener {
  companion object {
    const val TAG = "TAG"

    // Unwraps the context until the hosting activity is found.
    fun findCountryHost(context: Context?): AppCompatActivity? {
      // Recurses through ContextWrapper base contexts; a null context, or one that is neither
      // type, yields null.
      if (context != null) {
        if (context is AppCompatActivity) {
          return context
        } else if (context is ContextWrapper) {
          return findCountryHost(context.baseContext)
        }
      }
      return null
    }

  }

  var countries: List<Country> = emptyList()
  private val items = ArrayList<Country>()
  var countryAdapter: ArrayAdapter<*>? = null
  val dialogFragment: CountryPickerDialogFragment
  var dialogShown = false
  var selectionLocked = false

  constructor(context: Context, attrs: AttributeSet?)
          : super(context, attrs, android.R.attr.spinnerStyle, -1) {
    dialogFragment = CountryPickerDialogFragment()
    dialogFragment.countrySelectionListener = SpinnerSelectionAction(this)
    dialogFragment.onDismissCallback = DeferredAction(0, this)
    setOnTouchListener(this)
  }

  override fun onTouch(view: View?, event: MotionEvent?): Boolean {
    event?.apply {
      // Only the release of a touch opens the picker, and only while dialogShown is false.
      if (action == MotionEvent.ACTION_UP && !dialogShown) {
        // apply returns the adapter to the chained run, so the dialog part is reached only when
        // countryAdapter is non-null.
        countryAdapter?.apply {
          items.clear()
          for (position in 0 until count)
            // Every adapter item must be a Country or the cast throws.
            items.add(getItem(position) as Country)
        }?.run {
          // When no AppCompatActivity wraps the context, nothing is shown, yet dialogShown still
          // becomes true.
          findCountryHost(this@PhoneCountrySpinner.context)?.apply {
            dialogFragment.apply {
              // A fragment that is still attached is dismissed before showDialog is called again
              // with the same TAG.
              if (isAdded) {
                dismissDialog(refreshParent = true, showSlideAnim = false)
              }
            }.showDialog(supportFragmentManager, TAG)
          }
          dialogShown = true
        }
      }
    }
    // Returning true consumes every touch, so the base spinner never opens its own popup.
    return true
  }

  fun setDataFrom(repo: CountryRepository) {
    countries = repo.countries.value

    val bundle = Bundle()
    bundle.putParcelableArrayList("PhoneCountryDialogFragment__new_list", null)
    dialogFragment.arguments = bundle

    setAdapter(CountrySpinnerAdapter(context, countries, repo))

    // index stays -1 when no country's code equals "+961", and that -1 is what setSelection
    // receives.
    var index = -1
    for (country in countries.withIndex()) {
      if (country.value.code == "+961") {
        index = country.index
        break
      }
    }
    setSelection(index)
  }

  fun setOnSearchTextChangedListener(listener: ((String?) -> Unit)?) {

    dialogFragment.onQueryChanged = listener
  }

  fun setAdapter(arrayAdapter: ArrayAdapter<*>?) {
    countryAdapter = arrayAdapter
    super.setAdapter(arrayAdapter)
  }

  /**
   * Routes through the ArrayAdapter overload so that countryAdapter is recorded. A null adapter
   * passes the cast, while any other adapter type is rethrown as IllegalAccessException.
   */
  override fun setAdapter(adapter: SpinnerAdapter?) {
    try {
      setAdapter(adapter as ArrayAdapter<*>?)
    } catch (e: ClassCastException) {

      throw IllegalAccessException("This function can only be used with the ArrayAdapter class")
    }
  }
}
