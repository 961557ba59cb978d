/*
 * Screen hosting the delete-account flow: on creation it colours the system bars, inflates the
 * default layout with a back toolbar and sets a navigation icon from the current session, while up
 * navigation goes through the nav host fragment's controller.
 */
package com.selnenia.alfa.features.account

import app.account.ui.DeleteMyAccountActivityBase
import android.graphics.Color
import android.os.Bundle
import app.base.AppDependencies
import com.selnenia.alfa.R
import helpers.DialogHelper
import navigation.NavigationHelper
import ui.setNavIcon
import app.injection2.applySystemBarColors

class DeleteMyAccountActivity : DeleteMyAccountActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applySystemBarColors(this, Color.WHITE, 2)

        inflateContent(
            R.layout.default_activity,
            false,
            true,
            R.layout.toolbar_back,
            true
        )


        x()?.apply { setDisplayHomeAsUpEnabled(true) }
        toolbar?.let {
            setNavIcon(AppDependencies.dataHolder.session.get(), it)
        }

    }
    /**
     * Returns true so the up press counts as handled once navigation is delegated.
     */
    override fun y(): Boolean {
        DialogHelper.navigateUp(NavigationHelper.getMyNavController(this, R.id.nav_host_fragment), this)
        return true
    }
}
