/*
 * Provides a compound view that inflates a layout holding a ViewSwitcher, image, text and button,
 * reads its styling once from the ButtonView styleable, and then pushes each value to its child
 * view. Most setters keep a private backing field and the matching child view in step, and the
 * constructor applies the styled values through those same setters. The switcher's child 0 is the
 * primary display and child 1 the alternate one; showLoading moves to the alternate child with a
 * message, while setErrorButton relabels the button and gives it a new tap action.
 */
package app.view.button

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

class ButtonLayoutView : FrameLayout {
    val viewSwitcher : ViewSwitcher
    val imageView : ImageView
    val textView : TextView
    val button : Button
    private var displayPrimary : Boolean = true
    private var message : String? = null
    var textColor : Int = Color.BLACK
    private var buttonText : String = ""
    var textVisible : Boolean = false
    private var buttonVisible : Boolean = true
    private var imageVisible : Boolean = false
    var drawable: Drawable? = null
    var clickListener: View.OnClickListener? = null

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

        // Inflating into this before the lookups is required, since findViewById only finds
        // children already attached.
        View.inflate(context, R.layout.layout_button_layout, this)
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
        // A styled white text color is replaced with black, so white text can never come from
        // attributes.
        if (textColor == Color.WHITE){
            textColor = Color.BLACK
        }
        buttonText = ta.getString(R.styleable.ButtonView_buttonText) ?: buttonText
        buttonVisible = ta.getBoolean(R.styleable.ButtonView_buttonVisible, true)
        imageVisible = ta.getBoolean(R.styleable.ButtonView_imageVisible, false)

        drawable = ta.getDrawable(R.styleable.ButtonView_android_src)

        // Recycling returns the TypedArray to the theme, so every attribute read must happen
        // before this line.
        ta.recycle()

        setDisplayPrimary(displayPrimary)

        imageView.setImageDrawable(drawable)
        setImageVisible(imageVisible)

        message?.run {
            setMessage(this)
        }
        this.textColor = textColor
        textView.setTextColor(this.textColor)

        this.textVisible = textVisible
        textView.visibility = if (textVisible) View.VISIBLE else View.GONE

        setButtonText(buttonText)

        // At construction clickListener is still null, so the button starts with no listener;
        // assigning clickListener later does not reach the button, and within this class only
        // setErrorButton attaches one afterwards.
        this.clickListener = clickListener
        button.setOnClickListener(this.clickListener)

        setButtonVisible(buttonVisible)
    }


    fun setButtonText (buttonText: String) {
            this.buttonText = buttonText
            button.text = buttonText
    }

    fun setButtonVisible (buttonVisible: Boolean) {
            this.buttonVisible = buttonVisible
            button.visibility = if(!buttonVisible) View.GONE else View.VISIBLE
    }

    fun setImageVisible (imageVisible: Boolean) {
            this.imageVisible = imageVisible
            imageView.visibility = if (imageVisible) View.VISIBLE else View.GONE
    }

    /** Shows the alternate view with the message; the button is hidden when hideButton is true. */
    fun showLoading(hideButton: Boolean, message: String) {
        setDisplayPrimary(false)
        // Text visibility is not touched, so the message shows only if textVisible was true.
        setMessage(message)
        setButtonVisible(!hideButton)
    }

    /** Shows the button with the given text; a tap runs the action. */
    fun setErrorButton(text: String, action: () -> Unit) {
        setButtonText(text)
        // The button's listener is replaced, but the clickListener field keeps its previous value.
        button.setOnClickListener { action() }
        setButtonVisible(true)
    }

    /**
     * The JvmName keeps this property's setter from compiling to setDisplayPrimary, which would
     * clash with the function of that name.
     */
    @set:JvmName("storeDisplayPrimary")
    var isDisplayPrimary: Boolean
        get() = displayPrimary
        set(value) = setDisplayPrimary(value)

    /**
     * Renamed for the same reason, avoiding a clash with the setImageVisible function.
     */
    @set:JvmName("storeImageVisible")
    var isImageVisible: Boolean
        get() = imageVisible
        set(value) = setImageVisible(value)

    /** Whether the primary view (child 0) shows; see setDisplayPrimary. */
    var primary: Boolean
        get() = displayPrimary
        set(value) = setDisplayPrimary(value)

    fun setDisplayPrimary (displayPrimary: Boolean) {
        this.displayPrimary = displayPrimary
        viewSwitcher.displayedChild = if(displayPrimary) 0 else 1

    }

    fun setMessage (message : String) {
            this.message = message
            textView.text = message
    }

}
