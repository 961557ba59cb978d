/*
 * Routes clicks from several lists and one bottom sheet through one listener. onClick picks a
 * branch by action, casts owner and argument to the types that branch expects, and passes the
 * argument to that owner's callback. Each adapter builds its own instance with its own code;
 * VpnFleetAdapter, for example, uses 0 with a VPNFleet.
 */
package app.fleet

import android.view.View
import app.items.ItemGroup
import app.lists.ItemAdapter
import app.model.PlanBundleEntity
import app.wiring.DeferredTask
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import com.selnenia.alfa.data.entity.VPNFleet
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.plans.CategoryAdapter
import app.plans.PlansListAdapter
import app.services.ui.BundleAdapter

// Shared click listener; `action` selects how `owner` and `argument` are handled
class ClickHandler(val owner:Any, val action:Int, val argument:Any) :View.OnClickListener {
    override fun onClick(view: View) {
        // A cast throws ClassCastException when owner or argument does not match the action. Any
        // action other than 0 to 4 falls into the bundle branch.
        when (action){
            0 ->{ val adapter = owner as VpnFleetAdapter
                val fleet = argument as VPNFleet
                adapter.listener(fleet)}
            1 ->{ val dialog = owner as BottomSheetDialog
                val task = argument as DeferredTask
                dialog.dismiss()
                task() }
            2 ->{ val adapter = owner as ItemAdapter
                val item = argument as ItemGroup.Item
                adapter.listener(item) }
            3 ->{ val adapter = owner as PlansListAdapter
                val plan = argument as PlanBundleEntity
                adapter.onItemClick(plan)}
            4 ->{val adapter = owner as CategoryAdapter
                val category = argument as PlansBundlesCategory
                adapter.clickListener.onItemClicked(category)}
        else ->{val adapter = owner as BundleAdapter
            val bundle = argument as AlfaServiceDetails.Bundle
            // with(BundleAdapter) brings the companion's sameBundle extension into scope, so
            // onSelect learns whether the tapped bundle matches the one already selected.
            val isSame = with(BundleAdapter) { bundle.sameBundle(adapter.selectedBundle) }
            adapter.onSelect(bundle, isSame) } }
    }

}
