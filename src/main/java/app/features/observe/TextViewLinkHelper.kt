/*
 * Turns a TextView into a prompt followed by a bold, tappable label whose tap runs the given
 * action.
 */
package app.features.observe

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.CompoundButton
import android.widget.TextView
import app.text.ClickableSpanHolder
import com.selnenia.alfa.R

object TextViewLinkHelper {

    @JvmStatic
    fun setClickableLinkText(textView: TextView, onClick: () -> Unit) {
        with(textView) {
            setLinkTextColor(Color.BLACK)

            val spannable = SpannableStringBuilder()

            with(spannable) {
                append(context.getString(R.string.text_press))

                append(" ")

                // The spans start after the prompt and its space: a 5-character prompt gives start
                // 6, and a 12-character label then spans 6 to 18.
                val start = length

                // Before the action runs, a CompoundButton host has its queued input events
                // cancelled, so the tap is not also handled as the button's own click.
                class Action(private val onClick: () -> Unit) : () -> Unit {
                    override fun invoke() {
                        (textView as? CompoundButton)?.cancelPendingInputEvents()

                        onClick()
                    }
                }

                val clickable = ClickableSpanHolder(Action(onClick))

                // The appended label is both bold and clickable
                val bold = StyleSpan(Typeface.BOLD)

                append(context.getString(R.string.text_esim_take_picture))

                setSpan(bold, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                setSpan(clickable, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // The builder is copied into an immutable SpannedString before it is set.
            text = SpannedString(spannable)

            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
