/*
 * RecyclerView adapter whose count, holder creation and binding come from replaceable function
 * properties behind final overrides. onCreateViewHolder calls viewHolderFactory, which by default
 * inflates through inflater into a BindingViewHolder, and onBindViewHolder hands that holder and
 * its position to binder. Unless viewHolderFactory is replaced, inflater must be set before the
 * first holder is created.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import W1.a_2
import ec.f_2

open class BindingAdapter<VB : a_2> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The default throws f_2. setInflater carries a JvmName because its JVM signature would clash
     * with this property's own setter.
     */
    var inflater: (LayoutInflater, ViewGroup, Boolean) -> VB =
        { _, _, _ -> throw f_2("SimpleAdapterBuilder.inflater was not set.") }

    /** The call form the screens use to set [inflater]. */
    @JvmName("useInflater")
    fun setInflater(inflater: (LayoutInflater, ViewGroup, Boolean) -> VB) {
        this.inflater = inflater
    }

    var viewHolderFactory: (parent: ViewGroup) -> BindingViewHolder<VB> =
        {
            val layoutInflater = LayoutInflater.from(it.context)
            BindingViewHolder(inflater(layoutInflater, it, false))
        }

    var binder: (BindingViewHolder<VB>, Int) -> Unit = { _, _ -> }

    var itemCount: () -> Int = { 0 }

    final override fun getItemCount() = itemCount()

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders made by onCreateViewHolder, which returns only what
        // viewHolderFactory produces.
        @Suppress("UNCHECKED_CAST")
        binder(holder as BindingViewHolder<VB>, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        viewHolderFactory(parent)

    class BindingViewHolder<VB : a_2>(viewBinding: VB) :
        RecyclerView.ViewHolder(viewBinding.b()) {

        val binding: VB = viewBinding
    }
}
