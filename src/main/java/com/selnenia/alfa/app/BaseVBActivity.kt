/*
 * Adds view binding on top of BaseActivity. bindContentView inflates the binding and wraps its
 * root without a loading layout, adding a toolbar only when toolbarId is given. onDestroy releases
 * the binding.
 */
package com.selnenia.alfa.app

import android.view.LayoutInflater

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    var viewBinding: VB? = null

    fun bindContentView(
        bind: LayoutInflater.() -> VB,
        @LayoutRes toolbarId: Int? = null
    ) {
        viewBinding = layoutInflater.bind()
        setContentView(wrapWithLayouts(viewBinding!!.root, false, toolbarId != null, toolbarId ?: 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }
}
