/*
 * Stacks an AppCompatSpinner above a hidden error text, both built in the constructor from styled
 * attributes and later found by ids generated per instance. Setting error shows or hides that text
 * and swaps the spinner background between the two styled resources.
 */
package com.selnenia.alfa.ui.spinner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import res.Styleable

class SpinnerWithError : LinearLayout {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    orientation = VERTICAL
    val a = context.obtainStyledAttributes(attrs, Styleable.spinnerWithError, 0, 0)
    val mode = a.getInt(1, 0)
    val spinner = AppCompatSpinner(context, null, 2130969859, mode)
    spinner.id = spinnerId
    normalBackground = a.getResourceId(2, 0)
    // An id of 0 means no background was styled, so the spinner keeps its default one.
    if (normalBackground != 0)
      spinner.setBackgroundResource(normalBackground)
    errorBackground = a.getResourceId(3, 0)
    spinner.prompt = a.getText(0)
    addView(spinner)
    val textView = MaterialTextView(context, null)
    textView.id = errorTextId
    TextViewCompat.setTextAppearance(textView, 2132083317)
    textView.setTextColor(Color.parseColor("#B00020"))
    textView.visibility = View.GONE
    addView(textView)
    a.recycle()
  }

  var error: CharSequence?
    get() = errorText.text
    set(value) {
      // A non-null value shows the text and uses errorBackground when one was styled; null hides
      // the text and returns to normalBackground.
      errorText.visibility = if (value != null) View.VISIBLE else View.GONE
      errorText.text = value
      spinner.setBackgroundResource(if (value != null && errorBackground != 0) errorBackground else normalBackground)
    }
  /**
   * Property initializers run before the constructor body, so these ids already exist when the
   * views are tagged.
   */
  private val spinnerId = View.generateViewId()
  private val errorTextId = View.generateViewId()
  private val normalBackground: Int
  private val errorBackground: Int
  /**
   * Both views are looked up by id on every access rather than cached.
   */
  val errorText get() = findViewById<MaterialTextView>(errorTextId)
  val spinner get() = findViewById<AppCompatSpinner>(spinnerId)
}
