/*
 * Provides a compound view that inflates a layout holding a ViewSwitcher, image, text and button,
 * and applies values from the ButtonView styleable to those children once, during construction.
 * Each public property is a plain field: assigning one afterwards changes only the field and not
 * the child view, so callers must update the child view too, for example textView.text alongside
 * message.
 */
package app.view.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import app.listeners.FragmentClickListener
import com.selnenia.alfa.R

class ButtonView : FrameLayout {
    val viewSwitcher : ViewSwitcher
    val imageView : ImageView
    val textView : TextView
    val button : Button
    var displayPrimary : Boolean = true
    var message : String? = null
    var textColor : Int = Color.BLACK
    var buttonText : String = ""
    var textVisible : Boolean = false
    var buttonVisible : Boolean = true
    var imageVisible : Boolean = false
    var clickListener: FragmentClickListener? = null

    constructor(
        context: Context) : this(
        context,
        null,
        R.attr.buttonStyle,
        R.style.ButtonStyle)

    private constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        style : Int) : super(context, attrs, defStyle){

        // Inflating into this first lets the following findViewById calls find the children.
        View.inflate(context, R.layout.layout_button, this)
        viewSwitcher = findViewById(R.id.viewSwitcher)
        imageView = findViewById(R.id.imageView)
        textView = findViewById(R.id.textView)
        button = findViewById(R.id.button)

        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ButtonView, defStyle, style)

        displayPrimary = ta.getBoolean(R.styleable.ButtonView_displayPrimary, true)
        message = ta.getString(R.styleable.ButtonView_message)
        // Text visibility and text color are both read from index 3
        textVisible = ta.getBoolean(3, true)
        textColor = ta.getColor(3, textColor)
        // A styled white text color becomes black, so attributes cannot yield white text.
        if (textColor == Color.WHITE){
            textColor = Color.BLACK
        }
        buttonText = ta.getString(R.styleable.ButtonView_buttonText) ?: buttonText
        buttonVisible = ta.getBoolean(R.styleable.ButtonView_buttonVisible, true)
        imageVisible = ta.getBoolean(R.styleable.ButtonView_imageVisible, false)

        val drawable = ta.getDrawable(R.styleable.ButtonView_android_src)

        // The TypedArray is returned to the theme here, so all attribute reads come before it.
        ta.recycle()

        this.displayPrimary = displayPrimary
        // Child 0 is the primary display and child 1 the alternate one.
        viewSwitcher.displayedChild = if(displayPrimary) 0 else 1

        imageView.setImageDrawable(drawable)
        this.imageVisible = imageVisible
        imageView.visibility = if (imageVisible) View.VISIBLE else View.GONE

        message?.run {
            this@ButtonView.message = this
            textView.text = this
        }
        this.textColor = textColor
        textView.setTextColor(this.textColor)

        this.textVisible = textVisible
        textView.visibility = if (textVisible) View.VISIBLE else View.GONE

        this.buttonText = buttonText
        button.text = this.buttonText

        // clickListener is still null here, so the button is built with no listener; its type must
        // be a View.OnClickListener subtype to be passed to setOnClickListener.
        this.clickListener = clickListener
        button.setOnClickListener(this.clickListener)

        this.buttonVisible = buttonVisible
        button.visibility = if(!buttonVisible) View.GONE else View.VISIBLE
    }
}
