/*
 * Acts as the app's launch activity and takes one of three paths on creation. It either starts an
 * icon-preparing service and closes, blocks the app with a non-cancelable dialog on test-keys or
 * rooted devices, or inflates the root layout with its toolbar. Root signs are checked in order:
 * known superuser packages, then su binaries at fixed paths. After creation, a destination
 * listener is attached to the nav host only when the layout was inflated.
 */
package com.selnenia.alfa.features.launch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.injection2.SessionExpiryHandler as ActivityNavigator
import app.injection2.setLightStatusIcons
import app.injection2.BaseActivity
import app.launch.HiltRootActivity
import app.launch.NavDestinationListener
import com.selnenia.alfa.R
import com.selnenia.alfa.util.launcher.LauncherIconPrepareService
import altavia.AliasManager
import m7.b_2
import navigation.enableEdgeToEdge
import Z4.e_2
import java.io.File
import javax.inject.Inject

class RootActivity : HiltRootActivity() {

    /**
     * Builds the launch intent with the play-tune extra set to false, which overrides the true
     * default that playTune reads.
     */
    object IntentFactory {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, RootActivity::class.java)
            intent.putExtra(PARAM_PLAY_TUNE, false)
            return intent
        }
    }

    /**
     * newIntent forwards to IntentFactory, and a null context throws NullPointerException at the
     * !! assertion.
     */
    companion object {
        private const val PARAM_PLAY_TUNE: String = "com.selnenia.alfa.features.launch.RootActivity__play_tune"

        /** The intent that starts the app again from its root screen. */
        @JvmStatic
        fun newIntent(context: Context?): Intent = IntentFactory.createIntent(context!!)
    }

    @Inject
    lateinit var navigator: ActivityNavigator

    @Inject
    lateinit var altaViaManager: AliasManager

    // Set from Intent (PARAM_PLAY_TUNE), defaulting to true.
    private val playTune: Boolean by lazy {
        intent.getBooleanExtra(PARAM_PLAY_TUNE, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In the alias root state the activity only starts the icon-preparing service and
        // finishes, without inflating any layout.
        if (altaViaManager.isEnabled(AliasManager.AliasState.RootState)) {
            startService(Intent(this, LauncherIconPrepareService::class.java))
            finish()
        } else {
            // A null TAGS value makes the safe call yield null, which counts as not test-keys.
            val isTestKeys = Build.TAGS?.contains("test-keys") == true
            // Looks for known superuser apps first, then for su binaries
            val isRooted = !isTestKeys && run {
                // isRooted is only computed when isTestKeys is false, because && short-circuits.
                val rootDetectionPackages = setOf(
                    "com.noshufou.android.su",
                    "com.thirdparty.superuser",
                    "com.koushikdutta.superuser",
                    "me.phh.superuser",
                    "me.phh.superuser",
                    "com.topjohnwu.magisk",
                    "eu.chainfire.supersu"
                )
                // From Android 13 the flags are passed as an ApplicationInfoFlags object; older
                // versions take the int form.
                val installedApplications = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                }
                if (installedApplications.any { it.packageName in rootDetectionPackages }) {
                    true
                } else {
                    val filesToCheck = arrayOf(
                        "/system/bin/su", "/system/xbin/su", "/sbin/su",
                        "/system/su", "/system/bin/.ext/.su"
                    )
                    // Any exception thrown while probing the paths is treated as no binary found.
                    val filesExist = runCatching {
                        filesToCheck.any { filePath -> File(filePath).exists() }
                    }.getOrDefault(false)
                    filesExist
                }
            }

            if (isTestKeys || isRooted) {
                // The dialog is built on this activity and cannot be cancelled, and dismissing it
                // finishes the activity.
                val builder = b_2(this, 0)
                builder.h(R.string.error_device_rooted)
                builder.k(android.R.string.ok, null)
                    .setCancelable(false)
                    .setOnDismissListener { finish() }
                    .show()
            } else {
                inflateContent(R.layout.activity_root, false, false, 0, false)
                // restarting is cleared only on this normal path, after the layout is inflated.
                navigator.restarting = false

                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                setSupportActionBar(toolbar)
                applyTopMargin(toolbar)
                setLightStatusIcons(true)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The rooted-device gate sets up no content, so there is no nav host to follow.
        if (findViewById<android.view.View>(R.id.navHostFragment) == null) return
        // Each navigation destination change is reported to a NavDestinationListener bound to this
        // activity.
        e_2.l(this, R.id.navHostFragment).addOnDestinationChangedListener(NavDestinationListener(this))
    }

    override fun isEdgeToEdge(): Boolean {
        // Each call looks up the nav host's controller and enables edge-to-edge on it before
        // returning true.
        e_2.l(this, R.id.navHostFragment).enableEdgeToEdge(this)
        return true
    }
}
