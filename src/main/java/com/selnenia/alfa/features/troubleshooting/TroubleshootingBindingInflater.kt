/*
 * Builds the troubleshooting binding. It inflates the layout, attaches it on request, then looks
 * up the tab bar, indicator image and pager. It packs them with the LinearLayout root into a
 * SingleImageBinding for the fragment.
 */
package com.selnenia.alfa.features.troubleshooting

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.binding.SingleImageBinding
import app.views.ViewFinder
import com.selnenia.alfa.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout

class TroubleshootingBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SingleImageBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SingleImageBinding {
        val v = inflater.inflate(R.layout.fragment_troubleshooting, parent, false)
        if (attach) parent!!.addView(v)
        // Each required view is found by id, and a missing one throws a NullPointerException
        // carrying that id's resource name, so a broken layout fails at inflation.
        val tabLayout: TabLayout = ViewFinder.find(v, R.id.tabs) as TabLayout? ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tabs)}")
        val currentIndicatorImageView: SimpleDraweeView = ViewFinder.find(v, R.id.currentIndicatorImageView) as SimpleDraweeView? ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.currentIndicatorImageView)}")
        val pager: ViewPager = ViewFinder.find(v, R.id.pager) as ViewPager? ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.pager)}")
        // The root must be a LinearLayout or the cast throws; the views go in the constructor's
        // order, which differs from the lookup order.
        return SingleImageBinding(v as LinearLayout, pager, currentIndicatorImageView, tabLayout)
    }

    companion object {
        val INFLATER = TroubleshootingBindingInflater()
    }
}
