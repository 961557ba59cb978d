package app.features.observe

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Leaves the current screen by popping the fragment's navigation back stack.
 */
fun Fragment.popScreen() {
    findNavController().popBackStack()
}
