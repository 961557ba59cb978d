/*
 * Shows the login navigation host, with the layout's toolbar installed as the action bar and
 * pushed down by a top margin. Up navigation is handed to handleNavigateUp for the login nav host.
 * IntentBuilder makes the launch intent and writes all three boolean extras, so a reader finds
 * explicit false values rather than missing keys.
 */
package com.selnenia.alfa.features.authentication

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import app.authflow.InjectableActivity as BaseActivity
import com.selnenia.alfa.R
import routing.handleNavigateUp

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent(R.layout.activity_login, false, false, 0, false)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The non-null assertion throws if the layout has no view with this toolbar id.
        applyTopMargin(toolbar!!)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.login_nav_host_fragment)
        handleNavigateUp(navController, this)
        return true
    }

    object IntentBuilder{
        /**
         * Only isFromAddAccount must be given; redirectToRegister and invalidLoginAlert default to
         * false.
         */
        fun createIntent(context: ContextWrapper,
                         isFromAddAccount: Boolean,
                         redirectToRegister : Boolean = false,
                         invalidLoginAlert: Boolean = false ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("isFromAddAccount", isFromAddAccount)
            intent.putExtra("redirectToRegister", redirectToRegister)
            intent.putExtra("invalidLoginAlert", invalidLoginAlert)

            return intent
        }
    }

    companion object {
        const val initialValue = 0

    }

}
