/*
 * Builds a compound loading block by inflating a layout that holds a view switcher, an image, a
 * message text and a button, then applying styled attributes to those child views. Switching the
 * displayed child and toggling the button go through the two public setters, both during
 * construction and afterwards, so the private fields stay in step with the views. Everything else
 * is configured once in the constructor or through the exposed child views.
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

class LoadingView : FrameLayout {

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

        // The child views exist only after this inflate, so the lookups that follow depend on it.
        inflate(this.context, R.layout.blocks_loading_view, this)
        viewSwitcher = findViewById(R.id.loading_view_switcher)
        imageView = findViewById(R.id.loading_view_image)
        textView = findViewById(R.id.loading_view_message)
        button = findViewById(R.id.loading_view_button)

        // Values resolve from the XML attrs, then the theme style named by defStyleAttr, then
        // Blocks_LoadingView. All reads must come before the recycle call.
        val a = context.theme.obtainStyledAttributes(
                attrs, LoadingViewStyleable.attrs, defStyleAttr, R.style.Blocks_LoadingView)
        showFirstChild = a.getBoolean(5, showFirstChild)
        message = a.getString(6)
        textVisible = a.getBoolean(3, true)
        textColor = a.getColor(3, textColor)
        // White text is forced to black, so 0xFFFFFFFF becomes 0xFF000000; any other color passes
        // through unchanged.
        textColor = if (textColor == Color.WHITE) Color.BLACK else textColor
        // An absent button text falls back to the empty string.
        buttonText = a.getString(0) ?: buttonText
        buttonVisible = a.getBoolean(1, true)
        imageVisible = a.getBoolean(2, false)
        val imageDrawable: Drawable? = a.getDrawable(4)
        a.recycle()

        // set attrs:
        setShowFirstChild(showFirstChild) // firstView by default
        imageView.setImageDrawable(imageDrawable)
        this.imageVisible = imageVisible
        imageView.visibility = if (imageVisible) View.VISIBLE else View.GONE
        // With no message attribute, the text view keeps its text from the layout.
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
        setButtonVisible(buttonVisible)
    }

    /**
     * Stores the flag and applies it. Hiding uses GONE, so the button also gives up its layout
     * space.
     */
    fun setButtonVisible(visible: Boolean) {
        buttonVisible = visible
        button.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Maps true to child 0 and false to child 1 of the switcher, and records the choice.
     */
    fun setShowFirstChild(showFirstChild: Boolean) {
        this.showFirstChild = showFirstChild
        viewSwitcher.displayedChild = if (!showFirstChild) 1 else 0
    }
}
