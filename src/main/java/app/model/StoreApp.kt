/*
 * Holds one store app listing and passes it through a Parcel, writing its eight fields in
 * constructor order and rebuilding them in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class StoreApp(
    val id: Long,
    val name: String,
    val logo: String?,
    val image: String?,
    val shortDescription: String,
    val description: String,
    val price: String?,
    val appLink: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The label in this text differs from the class name, so log searches must use the label shown
     * here.
     */
    override fun toString(): String =
        "AlfaApp(id=$id, name=$name, logo=$logo, image=$image, shortDescription=$shortDescription, " +
            "description=$description, price=$price, appLink=$appLink)"
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(image)
        parcel.writeString(shortDescription)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeString(appLink)
    }
    
    companion object CREATOR : Parcelable.Creator<StoreApp> {
        override fun createFromParcel(parcel: Parcel): StoreApp {
            // The name, shortDescription and description reads use !!, so a parcel holding null
            // for any of them throws NullPointerException here.
            return StoreApp(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }
        
        override fun newArray(size: Int): Array<StoreApp?> = arrayOfNulls(size)
    }
}
