/*
 * Lets subclasses react to an image request being submitted and to its final image through two
 * hooks that do nothing by default; other callbacks keep the base behaviour.
 */
package u5

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener

/** com.facebook.drawee.controller.BaseControllerListener; e is onSubmit, b onFinalImageSet. */
abstract class d_2<INFO : Any> : BaseControllerListener<INFO>() {
    open fun e(id: String) {}

    open fun b(id: String, imageInfo: INFO?, animatable: Animatable?) {}

    override fun onSubmit(id: String, callerContext: Any?) = e(id)

    /**
     * imageInfo and animatable may be null and reach b unchanged.
     */
    override fun onFinalImageSet(id: String, imageInfo: INFO?, animatable: Animatable?) = b(id, imageInfo, animatable)
}
