package j

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

/**
 * androidx.appcompat.app.AppCompatActivity; x() is getSupportActionBar(), z setSupportActionBar and
 * y onSupportNavigateUp.
 */
open class e_2 : AppCompatActivity() {
    fun x(): ActionBar? = supportActionBar

    fun z(toolbar: Toolbar?) = setSupportActionBar(toolbar)

    open fun y(): Boolean = super.onSupportNavigateUp()

    override fun onSupportNavigateUp(): Boolean = y()

    /** getDefaultViewModelProviderFactory() under the name the injectable activities override. */
    open fun getViewModelFactory(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = getViewModelFactory()
}
