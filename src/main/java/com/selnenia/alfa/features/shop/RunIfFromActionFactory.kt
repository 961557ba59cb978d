package com.selnenia.alfa.features.shop

import android.os.Bundle
import androidx.navigation.NavDirections

/** The arguments of a navigation action, for a destination opened by its id. */
fun RunIfFromActionFactory(directions: NavDirections): Bundle = directions.arguments
