/*
 * Another click listener switched by id. 0 forwards a ShopService to ServiceAdapter's listener, 1
 * opens the owning AlfaApp's link from AlfaAppDetailsFragment, 2 calls owner as a function with an
 * OfferItem, and any other id handles a Store's phone numbers. For ids 1 and 3 owner is the data
 * and argument is the fragment, the reverse of ids 0 and 2.
 */
package app.alfa.lambdas

import android.content.Intent
import android.net.Uri
import android.view.View
import app.navigation.openLink
import launcher.ActivityLauncher
import app.telnorex.TelnoRexMapFragment
import com.selnenia.alfa.data.entity.AlfaApp
import app.model.ShopService
import app.phone.PhonePicker
import com.selnenia.alfa.data.entity.OfferItem
import com.selnenia.alfa.data.entity.Store
import com.selnenia.alfa.features.apps.AlfaAppDetailsFragment

class DispatchClickListener(val owner:Any, val handlerID :Int, val argument:Any) : View.OnClickListener
{
    override fun onClick(p0: View?) {
        when(handlerID)
        {
            0 ->(owner as ServiceAdapter).listener.onItemSelected(argument  as ShopService)
            1 -> {
                (owner as AlfaApp).appLink?.let {
                    (argument as AlfaAppDetailsFragment).openLink(it)
                }
            }
            2 -> (owner as (OfferItem) -> Unit)(argument as OfferItem)
            else ->
            {
                val phones = (owner as Store).phones
                val fragment = argument as TelnoRexMapFragment
                // With exactly one number, the dialer opens prefilled through a tel: URI with
                // ACTION_DIAL. With zero numbers, or two or more, PhonePicker.show gets the whole
                // list instead.
                if (phones.size ==1) ActivityLauncher.launch(
                    fragment,
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phones.first())
                    ),
                    false,"")
                else PhonePicker.show(fragment,phones)
            }
        }
    }
}
