/*
 * Shows a picker of the saved favourite numbers other than the one passed in, then hands the
 * choice to DialogClickListener in tag 0 mode, which starts the phone change.
 */
package app.account.ui

import android.widget.ArrayAdapter
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.DeleteMyAccountFragment
import m7.b_2 as MaterialAlertDialogBuilder

/**
 * Колбэк выбора номера телефона.
 * Формирует список сохранённых номеров без переданного и показывает диалог для выбора.
 */
class PhoneChoiceCallback(
    val fragment: DeleteMyAccountFragment,
) : (String) -> Unit {

    override fun invoke(selectedPhone: String) {
        val activity = fragment.activity ?: return

        // Removing B from favourites [A, B, C] gives [A, C]. The same list feeds the adapter rows
        // and the listener, so a row's index is its list index.
        val otherPhones = fragment.session.getFavorites() - selectedPhone

        val adapter = ArrayAdapter<String>(
            activity,
            R.layout.dialog_list_activated_item,
            otherPhones
        )

        val builder = MaterialAlertDialogBuilder(activity, R.style.AppTheme_Dialog_MinWidth)
            .m(fragment.getString(R.string.change_number))
        builder.setAdapter(adapter, DialogClickListener(fragment, otherPhones, 0))
        builder.f()
    }
}
