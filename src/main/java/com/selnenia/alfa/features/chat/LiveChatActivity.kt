/*
 * Hosts the live chat screen: it inflates the layout, installs the toolbar as the action bar with
 * an up arrow and the live chat title, and sets the toolbar's navigation icon from the current
 * session. Up is routed through the back dispatcher, so it follows the same path as system Back,
 * including callbacks that fragments register.
 */
package com.selnenia.alfa.features.chat

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.base.AppDependencies
import com.selnenia.alfa.R
import dagger.hilt.android.AndroidEntryPoint
import ui.setNavIcon
import app.chat.LiveChatHiltBase

@AndroidEntryPoint
class LiveChatActivity : LiveChatHiltBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent(R.layout.activity_live_chat, false, false, 0, false)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.live_chat_title)

        findViewById<Toolbar?>(R.id.toolbar)?.let { toolbar ->
            setNavIcon(AppDependencies.dataHolder.session.get(), toolbar)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
