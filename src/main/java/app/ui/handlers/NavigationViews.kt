package app.ui.handlers

import android.app.Activity
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The navigation host's controller under [id] in this activity's layout. */
fun Activity.findNavigationView(@IdRes id: Int): NavController = Navigation.findNavController(this, id)
