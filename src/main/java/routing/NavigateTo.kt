package routing

import android.os.Bundle
import androidx.navigation.NavController

/** Opens the destination with the given arguments. */
fun navigateTo(navController: NavController, destinationId: Int, args: Bundle) {
    navController.navigate(destinationId, args)
}
