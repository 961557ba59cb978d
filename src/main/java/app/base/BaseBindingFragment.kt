/*
 * Gives fragments a nullable view binding wrapped in a LoadingLayout. inflateContent inflates the
 * binding and stores it and the layout on the fragment, and onDestroyView clears the binding so
 * the destroyed view isn't held.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenia.alfa.ui.blocks.LoadingLayout

abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    var binding: VB? = null
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun <B : ViewBinding> BaseBindingFragment<B>.inflateContent(
            container: ViewGroup?,
            viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> B
        ): View {
            val binding = viewBindingProvider(layoutInflater, container, false).also { binding = it }
            return LoadingLayout(layoutInflater.context).also {
                loadingLayout = it
                // Index 0 puts the content first in drawing order, beneath any other children of
                // the layout.
                it.addView(binding.root, 0)
            }
        }
    }
}
