/*
 * Checks that ScopedViewModelFactory builds classes listed in ViewModelCreators from their
 * providers and hands every other class to the delegate factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.creators.ViewModelCreators
import app.observers.PrepaidRoamingObserver
import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ScopedViewModelFactoryTest {
    class Registered(val name: String) : ViewModel()
    class Other : ViewModel()

    @Test
    fun registeredModelsComeFromTheComponentOthersFromTheDelegate() {
        /**
         * Only Registered is listed, and its provider names its instance "built", so the name
         * shows where the model came from.
         */
        val models = ViewModelCreators(mapOf(Registered::class.java to Provider { Registered("built") }))
        val component = object : PrepaidRoamingObserver { override fun getModels() = models }
        val other = Other()
        /**
         * The delegate returns one fixed Other whatever class is asked for, so assertSame proves
         * the delegate was the one used.
         */
        val delegate = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = other as T
        }
        val factory = ScopedViewModelFactory(models, delegate, component)
        val extras = MutableCreationExtras()
        assertEquals("built", factory.create(Registered::class.java, extras).name)
        assertSame(other, factory.create(Other::class.java, extras))
    }
}
