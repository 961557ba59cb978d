/*
 * Shows phone numbers in a RecyclerView list and marks the one equal to selectedNumber with an
 * icon. Each row's select button gets a ViewClickListener in tag 0 mode, which passes that row's
 * number back to onNumberSelected.
 */
package app.account.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhoneNumberItemBinding
import app.listeners.FragmentUpdateLambda

/**
 * Адаптер RecyclerView для отображения списка телефонных номеров.
 * Выделяет текущий выбранный номер и обрабатывает нажатие через колбэк.
 */
class PhoneNumberAdapter(
    numbers: List<String>,
    val selectedNumber: String?,
    val onNumberSelected: FragmentUpdateLambda
) : RecyclerView.Adapter<PhoneNumberAdapter.PhoneNumberViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not shift positions
     * behind the adapter's back.
     */
    val numbers = ArrayList(numbers)

    override fun getItemCount(): Int = numbers.size

    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
        val number = numbers[position]

        holder.binding.run {
            numberText.text = number
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unselected rows keep the icon's space
            // and stay aligned. A null selectedNumber marks no row.
            selectedIcon.setVisibility(if (number != selectedNumber) 4 else 0)
            selectButton.setOnClickListener(
                ViewClickListener(
                    this@PhoneNumberAdapter,
                    0,
                    number
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PhoneNumberItemBinding.inflate(inflater, parent, false)
        return PhoneNumberViewHolder(binding)
    }

    class PhoneNumberViewHolder(
        val binding: PhoneNumberItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
