package app.home.ui

import android.widget.Toast
import app.data.mapping.ValueHolder
import app.state.Resource
import app.state.ResourceStatus

/**
 * Does nothing once the view is gone (binding null) or when the layout has no loadingLayout.
 */
class StateObserver(private val fragment: ItemPickerFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) { val resource = value as Resource<*>?
        fragment.binding?.also { view ->
            view.loadingLayout?.also { loadingLayout ->

                when (resource?.state) {
                    ResourceStatus.ERROR -> {
                        fragment.context?.let { context ->
                            Toast.makeText(context, resource?.message ?: "", Toast.LENGTH_LONG).show()
                        }
                        fragment.dismiss()
                    }
                    ResourceStatus.LOADING -> {
                        loadingLayout.hideLoading()
                        loadingLayout.loadingView.primary = true

                    }
                    ResourceStatus.SUCCESS -> {
                        (resource?.data as ValueHolder<*>?)?.value?.run {
                            loadingLayout.showLoading()
                            fragment.dismiss()
                        }

                    }
                    else -> {}
                }

            }

        }

    }
}
