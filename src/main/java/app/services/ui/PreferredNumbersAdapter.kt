package app.services.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alfa.bindings.MultiActionLambda
import app.alfa.lambdas.LambdaDispatcher
import app.binding.ItemPreferredNumberBinding

internal class PreferredNumbersAdapter(
    val numbers: List<String>,
    val listener: LambdaDispatcher,
    val navigator: MultiActionLambda
) : RecyclerView.Adapter<PreferredNumbersAdapter.ViewHolder>() {

    override fun getItemCount(): Int = numbers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The attach flag must stay false because RecyclerView adds the row to its parent itself.
        val binding = ItemPreferredNumberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val number = numbers[position]
        holder.numberText.text = number
        // Tapping remove asks to delete the row's number (the caller's delete handler).
        holder.removeButton.setOnClickListener {
            navigator(numbers[position])
        }
        // the caller's other handler: a tap on the number opens it in the number form to change it
        holder.numberText.setOnClickListener { listener(numbers[position]) }
    }

    /**
     * Holds the row's two views so binding doesn't look them up again.
     */
    class ViewHolder(binding: ItemPreferredNumberBinding) : RecyclerView.ViewHolder(binding.root) {
        val numberText = binding.numberText
        val removeButton = binding.removeButton
    }
}
