/*
 * Fills one list row from the adapter item at the given position: the status label goes in
 * titleText, the quota in amountText and the number in dateText. The edit and delete icons get
 * listeners that carry the fragment and the item, and the hidden subtitle gets a disable listener.
 * The quota is styled with spans, and plain text is used if building them throws.
 */
package app.dradatia

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import app.adapter.BindingAdapter
import app.adapter.ListBindingAdapter
import app.base.AppDependencies
import app.data.mapping.wrapTextForArabic
import spans.CustomTypefaceSpan
import app.tellenex.TelleNexNumber
import com.selnenia.alfa.databinding.ItemTelleNexNumberBinding
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment

/**
 * Binds one shared-number row: label, number, quota in GB and the row actions.
 */
class NumbersBindAction(
    val adapter: ListBindingAdapter<*, *>,
    val fragment: TelleNexNumbersFragment
) : Function2<BindingAdapter.BindingViewHolder<*>, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder<*>, index: Int) {
        // Assumes every adapter item is a TelleNexNumber and every row uses ItemTelleNexNumberBinding.
        val item = adapter.items.get(index) as TelleNexNumber
        val binding = holder.binding as ItemTelleNexNumberBinding
        val titleTextView = binding.titleText
        val subtitle = binding.amountText
        val title = item.statusLabel
        val subtitleText = item.quotaFormatted
        // The language wrap runs after the text is set, using the session's app language.
        titleTextView.setText(title)
        binding.titleText.wrapTextForArabic(AppDependencies.dataHolder.session.get().getAppLanguage())
        // An empty status label hides the title, so the row takes no space for it.
        binding.titleText.visibility = if (title.length > 0) View.VISIBLE else View.GONE
        binding.secondIconView.setOnClickListener(ShareNumberEditClickListener(fragment, item))
        binding.iconView.setOnClickListener(ShareNumberConfirmDeleteListener(fragment, item))
        binding.subtitleText.visibility = View.GONE
        binding.subtitleText.setOnClickListener(ShareNumberDisableListener(fragment, item))
        try {
            // Quota value is shown larger and bold, followed by the unit.
            val ssb = SpannableStringBuilder()
            val styles = arrayOf<Any?>(
                RelativeSizeSpan(1.5f),
                CustomTypefaceSpan(Typeface.create("sans-serif", 1)),
            )
            val start = ssb.length
            val subtitleString2 = subtitleText
            ssb.append(subtitleString2)
            // Both spans cover only the quota text, from start to the current end, so the " GB"
            // appended afterwards keeps the normal size and typeface. For example, "2.5" shows as
            // a larger bold "2.5" followed by a plain " GB".
            for (i in 0 until 2) {
                ssb.setSpan(styles[i], start, ssb.length, 17)
            }
            ssb.append(" ")
            ssb.append("GB")
            subtitle.setText(SpannedString(ssb))
        } catch (t: Exception) {
            t.printStackTrace()
            // The fallback shows the same value unstyled, for example "2.5 GB".
            subtitle.setText(subtitleText + " GB")
        }
        binding.dateText.setText(item.number)
    }
}
