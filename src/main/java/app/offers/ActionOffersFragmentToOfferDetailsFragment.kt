/*
 * Carries an offer id and an optional link, packing them into a Bundle under the keys "id" and
 * "link" beside a fixed action resource id.
 */
package app.offers

import android.os.Bundle
import com.selnenia.alfa.R
import z1.B_2

data class ActionOffersFragmentToOfferDetailsFragment(
    val id: Long,
    val link: String?
) : B_2 {

    override fun a(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("link", this.link)
        return result
    }

    override fun b(): Int {
        return R.id.action_offersFragment_to_offerDetailsFragment
    }
}
