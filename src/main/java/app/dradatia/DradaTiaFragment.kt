/*
 * Lists the numbers emitted by a fragment-scoped TelleNexViewModel and wires each row to share,
 * remove and info actions, plus an action button that opens the number action screen with no
 * number. onViewCreated sets the button click and observes the numbers, delete results and fetch
 * results. It then copies the current fleet number and user id override from the activity-scoped
 * ServicesViewModel before calling getTelleNexNumbers. Row clicks go to listener classes that keep
 * a reference to this fragment, so they can read serviceAlias and navigate or open dialogs.
 */
package app.dradatia

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import app.adapter.ListBindingAdapter
import app.base.AppDependencies
import app.base.BaseBindingFragment.Companion.inflateContent
import app.binding.FragmentTelleNexNumbersBinding
import com.selnenia.alfa.databinding.ItemTelleNexNumberBinding
import app.data.mapping.wrapTextForArabic
import app.features.observe.observeScreenEvent
import app.features.observe.observeScreenResource
import app.services.ui.ServicesViewModel
import app.tellenex.TelleNexNumber
import app.navigation.runIfFrom
import spans.CustomTypefaceSpan

class DradaTiaFragment : ViewBindingFragment<FragmentTelleNexNumbersBinding>() {
    /**
     * Scoped to this fragment's ViewModelStore, unlike the shared model below, so it holds this
     * screen's list, fetch and delete state.
     */
    val dradaTiaViewModel: TelleNexViewModel by lazy {
        ViewModelProvider(this)[TelleNexViewModel::class]
    }

    /**
     * Scoped to the activity, so it is shared with other screens of that activity; only its
     * current fleet number and user id override are read here.
     */
    private val shareDetailsViewModel: ServicesViewModel by lazy {
        ViewModelProvider(requireActivity())[ServicesViewModel::class]
    }

    /**
     * Read once, on first access. It is null when the arguments bundle has no service_alias entry,
     * and requireArguments throws if the fragment was created without arguments.
     */
    val serviceAlias: String? by lazy {
        requireArguments().getString("service_alias")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflateContent(container, FragmentTelleNexNumbersBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding may be null, and in that case no click listener is set.
        binding?.apply {
            actionButton.setOnClickListener {
                findNavController().runIfFrom(
                    R.id.telleNexNumbersFragment,
                    ServiceAliasNavigation(this@DradaTiaFragment)
                )
            }
        }
        // A new adapter is built for every emitted list instead of updating the existing adapter's
        // items.
        observeScreenEvent(dradaTiaViewModel.numbers) { numbers ->
            binding?.apply {
                listView.adapter = ListBindingAdapter<TelleNexNumber, ItemTelleNexNumberBinding>().apply {
                    inflater = ItemTelleNexNumberBinding::inflate
                    items = numbers
                    // Runs for each bound row. Inside with, this@with is the row's formatted quota
                    // string, which is used for the amount text below.
                    binder = { holder, position ->
                        val itemValue = items[position]
                        with(itemValue.quotaFormatted) {
                            (holder.binding as ItemTelleNexNumberBinding).apply {
                                titleText.text = itemValue.statusLabel
                                titleText.wrapTextForArabic(AppDependencies.dataHolder.session.get().getAppLanguage())
                                // Rows with an empty status label hide the title.
                                titleText.isVisible = itemValue.statusLabel.isNotEmpty()
                                secondIconView.setOnClickListener(
                                    ShareNumberClickListener(
                                        this@DradaTiaFragment,
                                        itemValue
                                    )
                                )
                                iconView.setOnClickListener(
                                    ShareNumberRemoveClickListener(
                                        this@DradaTiaFragment,
                                        itemValue
                                    )
                                )
                                subtitleText.isVisible = false
                                subtitleText.setOnClickListener(
                                    ShareNumberInfoClickListener(
                                        this@DradaTiaFragment,
                                        itemValue
                                    )
                                )
                                try {
                                    amountText.text = SpannedString(SpannableStringBuilder().apply {
                                        val spans = arrayOf(
                                            RelativeSizeSpan(1.5f),
                                            CustomTypefaceSpan(Typeface.create("sans-serif", Typeface.BOLD))
                                        )
                                        // Only the quota value gets the larger bold style
                                        val start = length
                                        // start is 0 here because the builder is empty, so the
                                        // spans cover exactly the quota text, for example 0..3 for
                                        // 2.5.
                                        append(this@with)
                                        for (i in spans.indices) {
                                            setSpan(
                                                spans[i],
                                                start,
                                                length,
                                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at the span
                                        // end outside the span, so the space and GB stay at normal
                                        // size and weight. For 2.5 the result reads 2.5 GB, with
                                        // only 2.5 enlarged and bold.
                                        append(" ")
                                        append("GB")
                                    })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // The fallback shows the same text without styling.
                                    amountText.text = "${this@with} GB"
                                }
                                dateText.text = itemValue.number
                            }
                        }
                    }
                }
            }
        }

        // Delete and fetch results are both passed to showAlert.
        observeScreenResource(dradaTiaViewModel.deleteResult) {
            showAlert(it)
        }

        observeScreenResource(dradaTiaViewModel.fetchResult) {
            showAlert(it)
        }
        // Both fields are assigned only after the observers above are registered and before
        // getTelleNexNumbers() is called.
        dradaTiaViewModel.apply {
            // These values are copied from the activity-scoped model on every onViewCreated, so
            // whatever another screen stored there is used for this fetch.
            currentFleetNumber = shareDetailsViewModel.currentFleetNumber
            fleetNumber = shareDetailsViewModel.userIdOverride
            getTelleNexNumbers()
        }
    }
}
