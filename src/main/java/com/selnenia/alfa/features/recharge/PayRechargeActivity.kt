/*
 * Hosts the recharge flow in a fragment container. onCreate sets system bar colors, inflates the
 * container layout, enables the up arrow and gives the toolbar a navigation icon chosen from the
 * session locale. When isAppDebuggable reports true, it shows a non-cancelable dialog with the
 * same message resource as PayMyBillFragment, and its OK button finishes the activity. Up
 * navigation is delegated to DialogHelper with the navReceive nav controller.
 */
package com.selnenia.alfa.features.recharge

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.base.AppDependencies
import app.data.mapping.isAppDebuggable
import helpers.DialogHelper
import app.icons.getLabelResId
import app.injection2.applySystemBarColors
import navigation.NavigationHelper
import app.recharge.ui.HiltComponentActivity
import com.selnenia.alfa.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PayRechargeActivity : HiltComponentActivity() {
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors(this, -1, 2)
        inflateContent(R.layout.activity_fragment_container, false, true, 2131558760, false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The lookup is null-safe, so the icon and top margin are skipped when the layout has no
        // toolbar view.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationIcon(getLabelResId(AppDependencies.dataHolder.session.get().locale))
            applyTopMargin(this)
        }

        // There is no return here, since the dialog is the last step of onCreate.
        if (isAppDebuggable(this)) {
            MaterialAlertDialogBuilder(this)
                .setMessage(2132017509)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .setCancelable(false)
                .show()
                .getButton(DialogInterface.BUTTON_POSITIVE)
                .apply {
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
        }
    }
    override fun onSupportNavigateUp(): Boolean {
        DialogHelper.navigateUp(NavigationHelper.findNavController(this, R.id.navReceive), this)
        // Returning true tells AppCompat the up event was handled, whatever navigateUp did.
        return true
    }
}
