package app.account.ui

import app.snapshot.AccountSnapshot
import com.selnenia.alfa.features.account.MyAccountFragment

/**
 * Each input is merged onto the search view model's AccountSnapshot before it is applied to the fragment.
 */
class AccountInputHandler(private val fragment: MyAccountFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val base = fragment.searchViewModel?.accountSnapshot
        val merged = MyAccountFragment.buildAccountMessage(fragment, base, it.orEmpty())
        MyAccountFragment.navigateWithMessage(fragment, merged)
    }
}
