/*
 * A frame layout whose showLoading and hideLoading set the loading flag and then reapply
 * visibility to every child and to a lazily created button layout view.
 */
package com.selnenia.alfa.ui.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.view.button.ButtonLayoutView
import ui.callbacks.DeferredActionTask

class LoadingLayout : FrameLayout {

  constructor(context: Context) : super(context) {
    // Both constructors post the same deferred task, so it runs after construction whichever
    // constructor is used.
    post(DeferredActionTask(5, this))
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    post(DeferredActionTask(5, this))
  }

  val loadingView by lazy {
    ButtonLayoutView(context)
  }

  private var loading: Boolean = false

  fun showLoading() {
    loading = true
    updateVisibility()
  }

  fun hideLoading() {
    loading = false
    updateVisibility()
  }
  fun updateVisibility() {
    (0 until childCount).forEach {
      getChildAt(it).visibility = if(loading) View.VISIBLE else View.GONE
    }
    loadingView.visibility = if(loading) View.GONE else View.VISIBLE
  }
}
