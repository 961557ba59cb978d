/*
 * Builds a compound loading block by inflating a horizontal layout that holds a view switcher, an
 * image, a message text and a button. It then reads styled attributes and pushes each value into
 * both a private field and the matching child view. All configuration happens once, in the
 * constructor. The class has no setters, so later changes go through the exposed child views
 * directly.
 */
package com.selnenia.alfa.ui.blocks

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher

import com.selnenia.alfa.R

import styleables.LoadingViewStyleable

class HorizontalLoadingView : FrameLayout {

    private var showFirstChild = true
    private var message: String? = null

    private var textVisible = false
    private var imageVisible = false
    private var textColor: Int = Color.BLACK

    private var buttonText: String = ""
    private var buttonVisible = true

    private var buttonClickListener: OnClickListener? = null

    val viewSwitcher: ViewSwitcher
    val imageView: ImageView
    val textView: TextView
    val button: Button

    /**
     * Used by XML inflation; passes R.attr.loadingViewStyle as the default style attribute to the
     * full constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
            context,
            attrs,
            R.attr.loadingViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        // Inflation has to come before the lookups, because the child views only exist once the
        // layout is attached to this frame.
        inflate(this.context, R.layout.blocks_horizontal_loanding_view, this)
        viewSwitcher = findViewById(R.id.loading_view_switcher)
        imageView = findViewById(R.id.loading_view_image)
        textView = findViewById(R.id.loading_view_message)
        button = findViewById(R.id.loading_view_button)

        // Each value resolves from the XML attrs first, then the theme style named by
        // defStyleAttr, then Blocks_LoadingView. The array is released at the recycle call, so
        // every read must come before it.
        val a = context.theme.obtainStyledAttributes(
                attrs, LoadingViewStyleable.attrs, defStyleAttr, R.style.Blocks_LoadingView)
        showFirstChild = a.getBoolean(5, showFirstChild)
        message = a.getString(6)
        textVisible = a.getBoolean(3, true)
        textColor = a.getColor(3, textColor)
        // Pure white is swapped for black, so 0xFFFFFFFF becomes 0xFF000000; every other color is
        // kept as is.
        textColor = if (textColor == Color.WHITE) Color.BLACK else textColor
        // A missing button text keeps the empty default instead of becoming null.
        buttonText = a.getString(0) ?: buttonText
        buttonVisible = a.getBoolean(1, true)
        imageVisible = a.getBoolean(2, false)
        val imageDrawable: Drawable? = a.getDrawable(4)
        a.recycle()

        // set attrs:
        this.showFirstChild = showFirstChild // firstView by default
        // Child 0 is shown by default; child 1 is shown only when showFirstChild is false.
        viewSwitcher.displayedChild = if (!showFirstChild) 1 else 0
        imageView.setImageDrawable(imageDrawable)
        this.imageVisible = imageVisible
        imageView.visibility = if (imageVisible) View.VISIBLE else View.GONE
        // With no message attribute, the text view keeps whatever text the layout gave it.
        message?.let {
            message = it
            textView.text = it
        }
        this.textColor = textColor
        textView.setTextColor(textColor)
        this.textVisible = textVisible
        textView.visibility = if (textVisible) View.VISIBLE else View.GONE
        this.buttonText = buttonText
        button.text = buttonText
        this.buttonClickListener = buttonClickListener
        button.setOnClickListener(buttonClickListener)
        this.buttonVisible = buttonVisible
        button.visibility = if (buttonVisible) View.VISIBLE else View.GONE
    }
}
