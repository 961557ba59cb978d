/*
 * Marks one throwable as suppressed by another, calling Throwable.addSuppressed directly unless
 * the platform level is known and below 19, where the base class handles it.
 */
package app.errors

open class ThrowableSuppressor : app.util3.ThrowableSuppressor() {

    object SdkVersion {
        /**
         * Read through reflection so this also works off Android; any failure, or a value of zero
         * or less, leaves null, which counts as new enough.
         */
        val sdkInt: Int? = run {
            try {
                Class
                    .forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            } catch (ignored: Throwable) {
                null
            }
        }.let {
            if (it == null || it <= 0) null
            else it
        }
    }


    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }


}
