package app.dataroaming.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextRecyclerBinding

/**
 * One page of the data roaming pager (search and compare): a title over a vertical list of rows.
 * The page fills the pager, so it is never attached here.
 */
object SearchPageInflater : (LayoutInflater, ViewGroup, Boolean) -> LinearTextRecyclerBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LinearTextRecyclerBinding {
        val context = parent.context
        val title = TextView(context)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(title)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return LinearTextRecyclerBinding(content, title, list)
    }
}
