/*
 * Holds five nullable strings plus a fixed Unit field, built only from a Parcel through CREATOR.
 * Initializers read destination, message, messageNumber, status and timeSent in declaration order,
 * and writeToParcel writes them back in that order. equals, hashCode and toString cover all six
 * properties, including the two private ones.
 */
package com.selnenia.alfa.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import w8.a_2
import w8.c_2

class SmsItemDTO(source: Parcel) : Parcelable {
    @a_2
    @c_2("ExtensionData")
    private val extensionData: Unit? = Unit
    @a_2
    @c_2("Destination")
    val destination:String? = source.readString()
    @a_2
    @c_2("Message")
    val message:String? = source.readString()
    @a_2
    @c_2("MessageNumber")
    val messageNumber:String? = source.readString()
    @a_2
    @c_2("Status")
    private val status: String? = source.readString()
    @a_2
    @c_2("TimeSent")
    val timeSent:String? = source.readString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsItemDTO) return false

        if (extensionData != other.extensionData) return false
        if (destination != other.destination) return false
        if (message != other.message) return false
        if (messageNumber != other.messageNumber) return false
        if (status != other.status) return false
        if (timeSent != other.timeSent) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from extensionData's hash, the same for every instance, then folds in the strings
        // with 31, each null counting as 0.
        var result = extensionData?.hashCode() ?: 0
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (messageNumber?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (timeSent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmsItemDTO(extensionData=$extensionData, destination=$destination, message=$message, messageNumber=$messageNumber, status=$status, timeSent=$timeSent)"
    }

    override fun describeContents() = 0

    /**
     * Skips extensionData and writes the five strings in the order the initializers read them; the
     * flags are unused.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(destination)
        writeString(message)
        writeString(messageNumber)
        writeString(status)
        writeString(timeSent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsItemDTO> = object : Parcelable.Creator<SmsItemDTO> {
            override fun createFromParcel(source: Parcel): SmsItemDTO = SmsItemDTO(source)
            override fun newArray(size: Int): Array<SmsItemDTO?> = arrayOfNulls(size)
        }
    }
}
