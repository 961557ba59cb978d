package com.selnenia.alfa.features.authentication

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.authflow.ProfileToActivationAction
import com.google.android.material.snackbar.Snackbar
import com.selnenia.alfa.features.home.MainActivity

/** Follows [directions] only when the current destination has that action, so a second tap or a missing step does nothing. */
fun Fragment.navigateSafe(directions: NavDirections) {
    val navController = NavHostFragment.findNavController(this)
    if (navController.currentDestination?.getAction(directions.actionId) != null) navController.navigate(directions)
}

/** The registration step that needs no code goes on to the activation screen. */
fun Fragment.navigateToSuccessPin() = navigateSafe(ProfileToActivationAction(isFromRegistration = true))

/** Shows a text (or an [Event]'s text); the header images posted to the same stream show nothing. */
fun Fragment.displayErrorSnackBar(message: Any) {
    val text = ((message as? Event<*>)?.content ?: message) as? CharSequence ?: return
    Snackbar.make(requireView(), text, Snackbar.LENGTH_LONG).show()
}

/** Opens the main screen in a fresh task once the added account is signed in. */
fun Fragment.moveMainActivity(loginPassFilled: Boolean, password: String, mobile: String) {
    startActivity(Intent(requireActivity(), MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
}
