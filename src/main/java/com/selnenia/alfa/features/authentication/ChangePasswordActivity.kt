/*
 * Hosts the password change flow in a navigation host layout with a white system bar, a titled
 * action bar and a navigation icon chosen from the current session. When launched with the
 * from_profile extra set, it jumps straight to the change password destination, passing the
 * current number as phoneNumber and dropping the profile screen from the back stack. Up navigation
 * is handed to handleNavigateUp with this activity's nav controller.
 */
package com.selnenia.alfa.features.authentication

import android.graphics.Color
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import app.authflow.ChangePasswordActivityBase
import app.base.AppDependencies
import app.injection2.applySystemBarColors
import com.selnenia.alfa.R
import repository.SettingsStore
import routing.handleNavigateUp
import ui.setNavIcon

class ChangePasswordActivity: ChangePasswordActivityBase() {

    lateinit var session: SettingsStore

    /**
     * Read once from the launching intent; false when the extra is absent.
     */
    val isFromProfile: Boolean by lazy {
        intent.run {
            getBooleanExtra("from_profile", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applySystemBarColors(Color.WHITE)

        inflateContent(
            R.layout.activity_basic_nav_host,
            false,
            true,
            // layout resource
            2131558760,
            true
        )

        supportActionBar?.setTitle(R.string.change_password)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.also { toolbar ->
            AppDependencies.dataHolder.session.get().also { session ->
                setNavIcon(session, toolbar)
            }
        }
        // A null current number is sent as an empty string, because ChangePasswordFragment throws
        // when phoneNumber is missing or null.
        if (isFromProfile){
                val extras = Bundle()
                extras.putString("phoneNumber",session.getCurrentNumber() ?: "")

                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.changePasswordFragment, extras, navOptions {
                        // inclusive also removes accountProfileFragment itself, not just the
                        // screens above it, so going back skips the profile screen.
                        popUpTo(R.id.accountProfileFragment) { inclusive = true }
                    })
            }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        handleNavigateUp(navController, this@ChangePasswordActivity)
        // Returns true in every case, reporting the up event as handled.
        return true
    }

    companion object {
        const val initialValue = 0
    }
}
