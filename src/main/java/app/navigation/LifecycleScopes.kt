package app.navigation

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of [this] owner's lifecycle (androidx lifecycleScope), cancelled when it is destroyed. */
fun LifecycleOwner.lifecycleCoroutineScope(): LifecycleCoroutineScope = lifecycleScope
