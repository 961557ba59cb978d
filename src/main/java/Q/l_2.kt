/*
 * Reads one Parcelable of the given class from a parcel through ParcelCompat.
 */
package Q

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

/** androidx.core.os.ParcelCompat; a is readParcelable. */
object l_2 {
    @JvmStatic
    fun <T : Parcelable> a(parcel: Parcel, loader: ClassLoader?, clazz: Class<T>): T? = ParcelCompat.readParcelable(parcel, loader, clazz)
}
