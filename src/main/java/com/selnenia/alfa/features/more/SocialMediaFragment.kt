/*
 * Shows the social media list as six cards, each getting a click listener built from an integer
 * code and this fragment. The fragment keeps no state of its own and uses the base view model
 * type.
 */
package com.selnenia.alfa.features.more

import app.account.ui.ClickHandler
import app.account.ui.ViewClickListener2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSocialMediaBinding
import handlers.BindingFragment
import app.callbacks.ClickDispatcher
import app.listeners.FragmentClickListener
import app.features.observe.BaseViewModel

class SocialMediaFragment : BindingFragment<FragmentSocialMediaBinding,BaseViewModel>() {
    override fun isManageProfile(): Boolean = true
    override fun getAnalyticsScreenName() = "SocialMediaList"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentSocialMediaBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached only after super.onViewCreated, and not at all when binding is
        // null.
        binding?.apply {
            cardItem1.setOnClickListener(app.alfa.lambdas.ClickHandler(13,this@SocialMediaFragment))
            // Several listener classes recur from MoreInfoFragment with different codes, such as
            // ViewClickListener2 with 8 here and 7 there, so a card's behaviour is set by the pair
            // of class and code, not the class alone.
            cardItem4.setOnClickListener(ViewClickListener2(8,this@SocialMediaFragment))
            cardItem2.setOnClickListener(app.fleet.ClickActionListener(8,this@SocialMediaFragment))
            cardItem3.setOnClickListener(ClickHandler(11,this@SocialMediaFragment))
            cardItem6.setOnClickListener(ClickDispatcher(11,this@SocialMediaFragment))
            cardItem5.setOnClickListener(FragmentClickListener(10,this@SocialMediaFragment))
        }
    }
}
