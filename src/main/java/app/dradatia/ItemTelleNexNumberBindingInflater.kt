/*
 * Adapts the static ItemTelleNexNumberBinding.inflate to a three-argument function, so a list
 * adapter can inflate rows from an inflater, an optional parent and an attach flag.
 */
package app.dradatia

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenia.alfa.databinding.ItemTelleNexNumberBinding

/**
 * Inflates ItemTelleNexNumberBinding rows for the shared-number list.
 */
object ItemTelleNexNumberBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemTelleNexNumberBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemTelleNexNumberBinding =
        ItemTelleNexNumberBinding.inflate(p1, p2, p3)
}
