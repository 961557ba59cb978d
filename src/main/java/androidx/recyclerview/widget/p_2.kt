/*
 * Lets item callbacks be written as a and b, used by DiffUtil.
 */
package androidx.recyclerview.widget

/** androidx.recyclerview.widget.DiffUtil; e_2 is DiffUtil.ItemCallback with a areContentsTheSame, b areItemsTheSame. */
object p_2 {
    /**
     * DiffUtil asks b first and calls a only for pairs that b reports as the same item.
     */
    abstract class e_2<T : Any> : DiffUtil.ItemCallback<T>() {
        abstract fun a(oldItem: T, newItem: T): Boolean
        abstract fun b(oldItem: T, newItem: T): Boolean
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = a(oldItem, newItem)
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = b(oldItem, newItem)
    }
}
