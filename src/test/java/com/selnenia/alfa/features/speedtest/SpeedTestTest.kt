package com.selnenia.alfa.features.speedtest

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.driver.AppDriver
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J32: the speed test screen, started as Android would (nothing in the app starts it). */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * Its page loads in the fragment's WebView through the speed test's client, behind the loading
     * view until the page finishes; a tel: link goes to the dialer.
     */
    @Test fun theSpeedTestLoadsItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val screen = AppDriver.start(app, SpeedTestActivity::class.java.name) as AppCompatActivity
        AppDriver.settle()
        assertEquals(app.getString(R.string.speed_test_title), screen.supportActionBar?.title)
        val page = screen.findViewById<WebView>(R.id.firstWebView)
        assertEquals(app.getString(R.string.base_url), shadowOf(page).lastLoadedUrl)
        shadowOf(page).webViewClient.onPageStarted(page, app.getString(R.string.base_url), null)
        assertFalse(page.isShown)
        shadowOf(page).webViewClient.onPageFinished(page, app.getString(R.string.base_url))
        assertTrue(page.isShown)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "tel:111")
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).nextStartedActivity.action)
    }
}
