package app.account.ui

import app.snapshot.AccountSnapshot
import com.selnenia.alfa.features.account.MyAccountFragment

/**
 * Each input is merged onto AccountSnapshot.Current before it is applied to the fragment.
 */
class AccountInputHandler(private val fragment: MyAccountFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val base = AccountSnapshot.Current
        val merged = fragment.buildSnapshot(base, it)
        fragment.applySnapshot(merged)
    }
}
