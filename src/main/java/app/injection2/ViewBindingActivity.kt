/*
 * Activity base that inflates a ViewBinding, passes its root through wrapContent into
 * setContentView, and clears the binding in onDestroy.
 */
package app.injection2

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity() {
    var binding: VB? = null

    /**
     * Call from onCreate before touching binding; a null toolbarColor passes false and 0 as the
     * color.
     */
    protected fun setupViewBinding(
        viewBindingProvider: (LayoutInflater) -> VB,
        toolbarColor: Int? = null,
    ) {
        binding = viewBindingProvider(layoutInflater)
        setContentView(
            wrapContent(
                binding!!.root,
                false,
                toolbarColor != null,
                toolbarColor ?: 0,
                135
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set to null after super, so code running after destruction must check binding for null.
        binding = null
    }

}
