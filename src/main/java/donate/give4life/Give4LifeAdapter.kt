/*
 * Shows entries as image cards in a RecyclerView, diffing list updates with
 * Give4LifeEntryDiffCallback. Each bind sets the title, the image and a click listener that hands
 * that entry to the listener.
 */
package donate.give4life

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageCardBinding
import com.selnenia.alfa.data.entity.Give4LifeEntry

class Give4LifeAdapter(val listener: Give4LifeListener) :
    ListAdapter<Give4LifeEntry, Give4LifeAdapter.DonateViewHolder>(Give4LifeEntryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonateViewHolder {
        return DonateViewHolder(ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DonateViewHolder, position: Int) {
        val entry = getItem(position)

        holder.binding.apply {
            titleText.text = entry.name
            imageView.apply {
                // A local image resource takes precedence over the remote image
                entry.imageRes?.let {
                    // Clears any URI left from an earlier bind of this recycled view before the
                    // local resource is set.
                    setImageURI(null as String?)
                    setActualImageResource(it)
                } ?: run {
                    setImageURI(entry.image)
                }
            }
            root.setOnClickListener { listener.onItemClicked(entry) }
        }
    }

    class DonateViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root)
}
