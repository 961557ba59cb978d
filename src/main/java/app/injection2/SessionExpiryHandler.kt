/*
 * Ends user sessions and launches a few screens from the Application context. restartSession and
 * onSessionError log out, record the session end through IntentFactory, and restart at
 * RootActivity in a fresh task. The restarting flag makes repeated calls do nothing.
 * onSessionError, reached for code-103 errors, also shows the error message. It clears the session
 * only when at most one favorite is stored; otherwise it rewrites stored fields and keeps the
 * session.
 */
package app.injection2

import android.app.Application
import android.content.Intent
import android.widget.Toast
import app.tracking.IntentFactory
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import com.selnenia.alfa.exception.AppException
import com.selnenia.alfa.features.launch.RootActivity
import repository.SettingsStore

class SessionExpiryHandler(
    private val session: SettingsStore,
    private val application: Application,
    private val analyticsHandler: AnalyticsHandler,
) {

    /**
     * Public and writable. After either restart path it stays true, so later calls return at once
     * until something resets it.
     */
    @Volatile
    var restarting = false

    fun restartSession() {
        if (restarting.not()) {
            restarting = true
            session.logout()
            session.clearSession()
            IntentFactory.logSessionEnd(session, analyticsHandler)
            navigateToRoot()
        }
    }

    /** Ends the session and starts again at the root (the confirmed account-removal dialog). */
    fun execute() = restartSession()

    /**
     * Starting from the Application requires NEW_TASK; the clear flags also drop the existing back
     * stack, so root is the only screen left.
     */
    fun navigateToRoot() {
        val startHomeIntent = RootActivity.newIntent(context = application).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        application.startActivity(startHomeIntent)
    }

    /** Opens the brochure link (R.string.brochure_url) for the user to view or download. */
    fun downloadBrochure() {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(application.getString(com.selnenia.alfa.R.string.brochure_url)))
        // NEW_TASK is required because the Application, not an activity, starts the viewer.
        application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the live chat with an expert. */
    fun startChat() {
        // Named, not referenced: the chat screens are not part of the start path's build.
        val intent = Intent().setClassName(application, "com.selnenia.alfa.features.chat.LiveChatActivity")
        application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun onSessionError(e: AppException) {
        if (!restarting) {
            restarting = true
            session.logout()

            // Example: with one favorite or none the full clear path runs; with two or more the
            // session is kept and its fields are rewritten before returning to root.
            if (session.getFavorites().size <= 1) {
                restarting = false

                if (!restarting) {
                    restarting = true
                    session.logout()
                    session.clearSession()
                    IntentFactory.logSessionEnd(session, analyticsHandler)
                    navigateToRoot()
                    Toast.makeText(application, e.errorMessage, Toast.LENGTH_LONG).show()
                }

            } else {
                // Stores the current number via setNickname. History and favorites go through
                // fc.m_2.p into setRefreshToken and setName. Biometric is set true, and the
                // exception message is stored as the secret. clearSession is not called on this
                // path.
                session.setNickname(session.getCurrentNumber().orEmpty())
                session.setRefreshToken(fc.m_2.p(session.getHistory()))
                session.setName(fc.m_2.p(session.getFavorites()))
                session.setBiometric(true)
                session.setSecret(e.message.orEmpty())

                IntentFactory.logSessionEnd(session, analyticsHandler)

                navigateToRoot()
                // The user sees errorMessage while the root screen starts.
                Toast.makeText(application, e.errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
