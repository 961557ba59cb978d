/*
 * Builds a vertical container whose first child is a given toolbar layout.
 */
package app.view.button

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import com.selnenia.alfa.R

class ToolbarContainer (context: Context, layoutRes : Int) : LinearLayoutCompat(context, null) {
    lateinit var toolbarLayout : View
    lateinit var toolbar : Toolbar

    init {
        // Inflating with attachToRoot false returns the inflated layout itself, which is then
        // added explicitly; a missing or non-Toolbar view with id toolbar raises
        // IllegalArgumentException.
        toolbarLayout = LayoutInflater.from(context).inflate(layoutRes, this, false)
        toolbar = (toolbarLayout.findViewById<View>(R.id.toolbar) as? Toolbar) ?: throw IllegalArgumentException("toolbar must be android.support.v7.widget.Toolbar")
        this.orientation = VERTICAL
        this.addView(toolbarLayout)
    }

}
