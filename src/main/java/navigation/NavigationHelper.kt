package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/**
 * Static navigation and message helpers shared by the screens, the click dispatchers and the
 * injection hosts (Java calls them as static methods).
 */
object NavigationHelper {

    /** Throws IllegalStateException with the message when the expression is false. */
    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            throw IllegalStateException(errorMessage.toString())
        }
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        // A FragmentContainerView's NavHostFragment has its controller from its own onCreate, before its view is tagged.
        ((activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.findFragmentById(viewId) as? NavHostFragment)?.navController
            ?: Navigation.findNavController(activity, viewId)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun navController(activity: Activity, viewId: Int): NavController = findNavController(activity, viewId)

    @JvmStatic
    fun getNavController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun getNavController(activity: Activity, viewId: Int): NavController = findNavController(activity, viewId)

    @JvmStatic
    fun findController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun findController(activity: Activity, viewId: Int): NavController = findNavController(activity, viewId)

    @JvmStatic
    fun getMyNavController(activity: Activity, viewId: Int): NavController = findNavController(activity, viewId)

    @JvmStatic
    fun navControllerOf(activity: Activity, viewId: Int): NavController = findNavController(activity, viewId)

    @JvmStatic
    fun findActivityNavController(activity: Activity, viewId: Int): NavController =
        findNavController(activity, viewId)

    /** Goes up one destination; when there is none left, the activity finishes. */
    @JvmStatic
    fun navigateUp(navController: NavController, activity: Activity) {
        if (!navController.navigateUp()) {
            activity.finish()
        }
    }

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Opens the URL in whatever app handles it; ActivityNotFoundException reaches the caller. */
    @JvmStatic
    fun openUrl(fragment: Fragment, url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the URL held by the string resource. */
    @JvmStatic
    fun openLink(fragment: Fragment, urlRes: Int) {
        openUrl(fragment, fragment.getString(urlRes))
    }

    @JvmStatic
    fun open(fragment: Fragment, urlRes: Int) {
        openLink(fragment, urlRes)
    }

    /**
     * A result step's text: the survey address that a success fetched opens as a link (an
     * ActivityNotFoundException reaches the caller); a result message shows as a toast.
     */
    @JvmStatic
    fun showMessage(fragment: Fragment, message: String) {
        if (URLUtil.isNetworkUrl(message)) openUrl(fragment, message)
        else Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showResultMessage(fragment: Fragment, message: String) {
        showMessage(fragment, message)
    }

    @JvmStatic
    fun returnResult(fragment: Fragment, message: String) {
        showMessage(fragment, message)
    }

    @JvmStatic
    fun showToast(fragment: Fragment, messageRes: Int) {
        Toast.makeText(fragment.requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun getProgressHelper(fragment: Fragment): ViewToggler = ViewToggler(fragment)

    @JvmStatic
    fun from(fragment: Fragment): BackNavigator = BackNavigator(fragment)

    /** Shows or hides views of the fragment's layout by id. */
    class ViewToggler(private val fragment: Fragment) {
        fun setVisible(viewId: Int, visible: Boolean) {
            fragment.view?.findViewById<View>(viewId)?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /** Leaves the fragment's screen through its NavController. */
    class BackNavigator(private val fragment: Fragment) {
        fun navigateBack() {
            findNavController(fragment).navigateUp()
        }
    }
}
