/*
 * One click listener serves several lists and picks its action by handlerID. Ids 0 to 4 cast owner
 * to a specific listener or adapter and pass it argument, cast to that handler's item type. Any
 * other id calls dismiss on owner and then runs argument as a DeferredNavigationAction. The caller
 * must match owner, id and argument, or the casts throw ClassCastException when the click happens.
 */
package app.alfa.lambdas

import android.view.View
import app.dashboard.ServiceListAdapter
import app.fleet.DashboardFleetAdapter
import com.selnenia.alfa.data.entity.AlfaApp
import app.model.DashboardItem
import app.navigation.DeferredNavigationAction
import com.selnenia.alfa.data.entity.Give4LifeEntry
import com.selnenia.alfa.data.entity.ShopServiceCategory
import com.google.android.material.bottomsheet.b_2
import donate.give4life.Give4LifeAdapter

class ClickDispatcher2(val owner:Any, val handlerID :Int, val argument:Any) : View.OnClickListener
{
    override fun onClick(p0: View?) {
        when(handlerID)
        {
            0 ->(owner as ItemSelectionListener<AlfaApp>).onItemSelected(argument  as AlfaApp)
            1 ->   (owner as  ShopServiceCategoryAdapter).listener.onCategorySelected(argument as ShopServiceCategory)
            2 ->   (owner as  DashboardFleetAdapter).listener.onItemSelected(argument as DashboardItem)
            3 ->   (owner as  ServiceListAdapter).listener.onItemSelected(argument as DashboardItem)
            4 ->   (owner as  Give4LifeAdapter).listener.onItemClicked(argument as Give4LifeEntry)
            else -> { (owner as b_2).dismiss(); (argument as DeferredNavigationAction).invoke() }

        }
    }
}
