/*
 * Checks the live chat that the support hub starts. openChat signs in, taps through More to the
 * hub and builds LiveChatActivity from the intent the hub starts. The session's isPinEnabled flag,
 * set before opening, chooses between the chatbot page and the live agent pages. The web view's
 * shadow shows which URL or data was loaded. The chat's nav host shows the pre-chat form and the
 * chat destination. The transcript path is driven through ChatLogSaver, and the test checks both
 * the shared FileProvider URI and the cached file.
 */
package com.selnenia.alfa.features.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.base.AppDependencies
import app.chat.ChatLogSaver
import app.chat.ChatRequestBridge
import app.crypto2.BlankKeyCipher
import app.driver.AppDriver
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J28: the live chat from the support hub: the chatbot page, the pre-chat form, the chat page and its transcript. */
@RunWith(RobolectricTestRunner::class)
class LiveChatTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /** Signs in, opens the support hub from More and taps Ask an expert: the live chat the hub starts. */
    private fun openChat(): Activity {
        val main = AppDriver.signIn("70123456", "Passw0rd!") as MainActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // Each tap is followed by a settle, so the next view in the chain, from image to
        // moreButton to cardItem5, is on screen before it is clicked.
        for (id in listOf(R.id.image, R.id.moreButton, R.id.cardItem5)) { main.findViewById<View>(id).performClick(); AppDriver.settle() }
        assertEquals(R.id.supportFragment, nav.currentDestination?.id)
        main.findViewById<View>(R.id.cvAskExpert).performClick()
        // The hub's start is read from the application's shadow, not from MainActivity's.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveChatActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LiveChatActivity::class.java, intent).setup().get().also { AppDriver.settle() }
    }

    /**
     * Returns the last WebView found in a depth-first walk of the decor view, so when the chat
     * holds more than one, the latest one in layout order is used.
     */
    private fun webView(chat: Activity): WebView = findWebViews(chat.window.decorView).last()

    /**
     * Collects WebViews depth first. It does not look inside a WebView, and a plain leaf view
     * yields an empty list.
     */
    private fun findWebViews(v: View): List<WebView> = if (v is WebView) listOf(v) else
        (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findWebViews(g.getChildAt(it)) } } ?: emptyList()

    /**
     * The chat's nav controller inside liveChatNavHost. The !! makes the test fail at once if the
     * host fragment is missing.
     */
    private fun controller(chat: Activity) = (chat as FragmentActivity).supportFragmentManager.findFragmentById(R.id.liveChatNavHost)!!.let { (it as NavHostFragment).navController }

    @Test fun theChatbotPageGetsTheLinesEncryptedData() {
        AppDependencies.dataHolder.session.get().isPinEnabled = true   // the server's "chatbot" setting
        val url = Uri.parse(shadowOf(webView(openChat())).lastLoadedUrl)
        assertEquals("webchat-chatbot-uat.operator.example", url.host)
        // The page's data query parameter is decrypted with BlankKeyCipher and parsed as JSON, so
        // the number and source are checked as fields.
        val data = JsonParser.parseString(BlankKeyCipher().decrypt(url.getQueryParameter("data")!!)).asJsonObject
        assertEquals("70123456", data.get("MSISDN").asString)
        assertEquals("OPERATOR_MOB_android", data.get("Source").asString)
    }

    @Test fun thePreChatFormRefusesAnEmptyEnquiryThenTheChatPageGetsItWithTheLine() {
        AppDependencies.dataHolder.session.get().isPinEnabled = false  // no chatbot: the live agent pages
        val chat = openChat()
        // Without the chatbot, the first page is a bundled asset, loaded by URL.
        assertEquals("file:///android_asset/live_chat_page.html", shadowOf(webView(chat)).lastLoadedUrl)
        // The page's Start chat button calls the app through its bridge.
        (shadowOf(webView(chat)).getJavascriptInterface("Android") as ChatRequestBridge).isChatRequested()
        // The bridge call leads to navigation, so the test settles before checking that the
        // pre-chat form is current.
        AppDriver.settle()
        assertEquals(R.id.liveChatInfoFragment, controller(chat).currentDestination?.id)

        // Submitting with the enquiry empty puts lv_field_required on the input layout, and the
        // form stays.
        chat.findViewById<View>(R.id.submitButton).performClick(); AppDriver.settle()
        assertEquals(chat.getString(R.string.lv_field_required), chat.findViewById<TextInputLayout>(R.id.inputLayout).error)
        assertEquals(R.id.liveChatInfoFragment, controller(chat).currentDestination?.id)

        chat.findViewById<TextInputLayout>(R.id.inputLayout).editText!!.setText("My bundle is not active")
        chat.findViewById<View>(R.id.submitButton).performClick(); AppDriver.settle()
        assertEquals(R.id.liveChatFragment, controller(chat).currentDestination?.id)
        // The chat page is loaded as data with a base URL, not by address, so the test checks the
        // base URL and the HTML, which holds the enquiry and the signed-in number.
        val page = shadowOf(webView(chat)).lastLoadDataWithBaseURL
        assertEquals("https://c.la2w1cs.salesforceliveagent.com/", page.baseUrl)
        assertTrue(page.data.contains("Enquiry: My bundle is not active") && page.data.contains("Mobile: 70123456"))

        // The transcript the page's script extracts is saved and shared through the app's FileProvider.
        val fragment = controller(chat).let { (chat as FragmentActivity).supportFragmentManager.findFragmentById(R.id.liveChatNavHost)!!.childFragmentManager.primaryNavigationFragment as LiveChatFragment }
        // The value is passed as a JSON string literal. The saved file holds the unquoted text
        // with real newlines, as the last assertion checks.
        ChatLogSaver(webView(chat), fragment).onReceiveValue("\"Agent\\nHello\\n\\n\"")
        // The share is wrapped in a chooser: its EXTRA_INTENT holds the send intent, and that
        // intent's EXTRA_STREAM is the FileProvider URI of the saved log.
        val shared = shadowOf(chat).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.selnenia.alfa.provider" to "ChatLog.txt", uri.authority to uri.lastPathSegment)
        assertEquals("Agent\nHello\n\n", java.io.File(chat.cacheDir, "ChatLog.txt").readText())
    }
}
