/*
 * Routes view clicks to one of six actions chosen by tag: returning a phone number from
 * PhoneNumberAdapter, opening a filtered roaming carrier picker, reporting a chosen store,
 * navigating to store details, starting a plan migration or asking the user to register, and
 * forwarding a plan category click. callback and data are held as Any and cast in onClick, so each
 * creator must pass the pair its tag expects, or onClick throws ClassCastException. Any tag other
 * than 0 to 4 takes the category branch.
 */
package app.account.ui

import app.alfa.lambdas.FragmentActionLambda
import android.view.View
import androidx.navigation.fragment.findNavController
import app.alfa.lambdas.LambdaDispatcher
import app.callbacks.DialogClickListener as DialogActionListener
import app.dataroaming.ui.RoamingCompareFragment
import app.dataroaming.ui.showItemPicker
import app.telnorex.TelnoRexMapFragment
import app.telnorex.ToStoreDetailsAction
import app.model.PlanBundleEntity
import app.plans.PlanMigrationCallback
import app.plans.PlansBundlesCategoryAdapter
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import com.selnenia.alfa.data.entity.Store
import com.selnenia.alfa.features.plans.PlanDetailsFragment
import m7.b_2 as MaterialAlertDialogBuilder
import dataroaming.CarrierItem

/**
 * Реализация View.OnClickListener для различных экранов приложения.
 * Поддерживаемые режимы (tag):
 * - 0: передаёт номер телефона в колбэк PhoneNumberAdapter
 * - 1: сравнение роуминга — показывает выбор элементов, исключая уже выбранный во ViewModel
 * - 2: передаёт выбранный магазин в колбэк onStoreSelected
 * - 3: переходит к деталям магазина с текущим местоположением пользователя
 * - 4: запускает смену плана либо показывает диалог регистрации
 * - иначе: вызывает колбэк PlansBundlesCategoryAdapter с категорией плана
 */
class ViewClickListener(
    val callback: Any,
    val tag: Int,
    val data: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (tag) {
            0 -> {
                val feedbackCallback = callback as PhoneNumberAdapter
                val number = data as String
                feedbackCallback.onNumberSelected(number)
            }
            1 -> {
                val fragment = callback as RoamingCompareFragment
                val countries = data as List<CarrierItem>
                // Carriers are matched by title. With Alpha selected, the list [Alpha, Beta]
                // shrinks to [Beta], and with no selection the full list is shown.
                val filtered = if (fragment.getCompareViewModel().selectedCarrier != null) {
                    countries.filter { it.title != fragment.getCompareViewModel().selectedCarrier?.title }
                } else {
                    countries
                }
                // The picked item becomes the selected carrier, so it is excluded the next time
                // the picker opens.
                // The first carrier's title, its tariff and the comparison (FragmentActionLambda 13).
                fragment.showItemPicker(filtered) { item -> FragmentActionLambda(13, fragment).invoke(item) }
            }
            2 -> {
                val onStoreSelected = callback as LambdaDispatcher
                val store = data as Store
                onStoreSelected(store)
            }
            3 -> {
                // Here the roles are swapped: callback holds the Store and data holds the map
                // fragment.
                val store = callback as Store
                val fragment = data as TelnoRexMapFragment
                val location = fragment.userLocation
                // The user's location travels with the store to the details screen, taken from
                // whatever userLocation holds at click time.
                val action = ToStoreDetailsAction(store, location)
                val navController = fragment.findNavController()
                navController.navigate(action)
            }
            4 -> {
                val planCallback = callback as PlanDetailsFragment
                val item = data as PlanBundleEntity
                if (planCallback.session.isNotificationsEnabled()) {
                    val viewModel = planCallback.createViewModel()
                    // Loading is set before execute, so observers see the loading state ahead of
                    // any result that PlanMigrationCallback reports for the chosen item.
                    viewModel.migrationResult.setValue(Resource.loading())
                    val migrationCallback = PlanMigrationCallback(
                        viewModel,
                        item,
                        viewModel.appExceptionFactory,
                        viewModel.appNavigator
                    )
                    viewModel.migratePlanUseCase.execute(Unit, migrationCallback)
                } else {
                    val builder = MaterialAlertDialogBuilder(planCallback.requireActivity(), 0)
                    builder.n(R.string.register_title)
                    builder.h(R.string.register_description)
                    val dialogBuilder = builder
                        .k(R.string.register, DialogActionListener(4, planCallback))
                        .i(R.string.close, null)
                    dialogBuilder.a.m = true
                    dialogBuilder.f()
                }
            }
            else -> {
                val plansAdapter = callback as PlansBundlesCategoryAdapter
                val category = data as PlansBundlesCategory
                // onCategoryClick is cast to a function of PlansBundlesCategory, so the adapter
                // must hold a lambda of that shape.
                val clickCallback = plansAdapter.onCategoryClick as (PlansBundlesCategory) -> Unit
                clickCallback(category)
            }
        }
    }
}
