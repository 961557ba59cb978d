/*
 * Lists ShopService items as image-and-title cards, with ServiceItemDiff comparing rows by id and
 * equality. Each card's click goes through DispatchClickListener handler 0, which calls this
 * adapter's listener.onItemSelected with the bound service.
 */
package app.alfa.lambdas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardPanelBinding
import app.model.ShopService

class ServiceAdapter(
    val listener: ItemSelectionListener<ShopService>
) : ListAdapter<ShopService, ServiceAdapter.ServiceViewHolder>(
    ServiceItemDiff()
)
{
    class ServiceViewHolder(val binding: CardPanelBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = getItem(position)!!
        val binding = holder.binding

        with(binding)
        {
            imageView.setImageURI(item.image)
            titleText.text = item.name
            // The click is set on holder.itemView, the binding root, and a new listener made per
            // bind ties it to the current item.
            holder.itemView.setOnClickListener(DispatchClickListener(this@ServiceAdapter,0,item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558638, parent, false)
        return ServiceViewHolder(CardPanelBinding.bind(view))
    }


}
