/*
 * Shows one shop section with a prepaid and a postpaid option, each with an image supplied by
 * ShopSectionViewModel. The section comes from the fragment arguments written by newInstance.
 * onActivityCreated observes the image result, wires both option layouts to navigateToOption, and
 * then asks the view model to load images for that section. The section title decides which
 * destination a tapped option opens.
 */
package app.alfa.lambdas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.features.observe.observeFragmentEvent
import app.model.ParcelItem
import app.state.Resource
import com.selnenia.alfa.databinding.FragmentShopSectionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopSectionFragment : HiltDetailFragment<FragmentShopSectionBinding, ShopSectionViewModel>() {

    private val section by lazy {
        // A missing arguments bundle or a missing section entry both make this null, and the !!
        // then throws on first use.
        arguments?.let {
            BundleCompat.getParcelable(
                it,
                "com.selnenia.alfa.features.shop.ShopSectionFragment\$section",
                ParcelItem::class.java
            )
        }!!
    }

    fun navigateToOption(option: String) {
        // Titles other than "1", "2" and "3" leave the tap with no navigation, and option is
        // passed on as the line type or option.
        when (section.title) {
            "1" -> {
                val action = ActionShopFragmentToPlansActivity(lineType = option)
                findNavController().navigate(action)
            }

            "2" -> {
                val action = ShopSectionFragmentDirections.actionShopSectionFragmentToPlansBundle(option = option)
                findNavController().navigate(action)
            }

            "3" -> {
                val action = ShopSectionFragmentDirections.actionShopSectionFragmentToShopServicesFragment()
                    .apply {
                        lineType = option
                    }
                findNavController().navigate(action)
            }
        }
    }

    override fun createViewModel(): ShopSectionViewModel {
        // ViewModelProvider keeps one instance per fragment, so the repeated createViewModel calls
        // below all reach the same view model and the same result.
        return ViewModelProvider(this).get(ShopSectionViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeFragmentEvent(createViewModel().result) { resource ->
            binding?.let {
                it.postpaidImage.setImageURI((resource as Resource<Map<String, String?>>).data?.get("Postpaid"))
                it.prepaidImage.setImageURI((resource as Resource<Map<String, String?>>).data?.get("Prepaid"))
            }
        }

        binding?.let {
            it.postpaidLayout.setOnClickListener {
                navigateToOption("Postpaid")
            }
            it.prepaidLayout.setOnClickListener {
                navigateToOption("Prepaid")
            }
        }
        val viewModel = createViewModel()
        viewModel.loadSectionImages(section)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentShopSectionBinding::inflate)
    }

    companion object {
        /** A section page; the section travels in the arguments under the key read above. */
        fun newInstance(section: ParcelItem) = ShopSectionFragment().apply {
            arguments = Bundle().apply {
                putParcelable("com.selnenia.alfa.features.shop.ShopSectionFragment\$section", section)
            }
        }
    }
}
