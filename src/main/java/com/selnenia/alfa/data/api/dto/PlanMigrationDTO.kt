/*
 * Holds a Long id and four nullable strings, and is only ever built from a Parcel. The property
 * initializers read the parcel in declaration order, writeToParcel writes in that same order, and
 * CREATOR ties the two together so Android can rebuild instances. equals, hashCode and toString
 * cover all five properties.
 */
package com.selnenia.alfa.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import w8.a_2
import w8.c_2

/**
 * The only constructor takes a Parcel, and initializers run top to bottom, so the reads happen in
 * property order: a long for id, then migrationType, from, to and details as nullable strings.
 */
class PlanMigrationDTO(source: Parcel) : Parcelable {
    @a_2
    @c_2("id")
    private val id:Long = source.readLong()
    @a_2
    @c_2(value = "mirgationType", alternate = ["migrationType"])
    val migrationType:String? = source.readString()
    @a_2
    @c_2("from")
    val from:String? = source.readString()
    @a_2
    @c_2("to")
    val to:String? = source.readString()
    @a_2
    @c_2("details")
    val details:String? = source.readString()

    override fun describeContents() = 0

    /**
     * The flags are unused; the write order has to match the property order above, or values land
     * in the wrong fields when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeLong(id)
        writeString(migrationType)
        writeString(from)
        writeString(to)
        writeString(details)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanMigrationDTO) return false

        if (id != other.id) return false
        if (migrationType != other.migrationType) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (migrationType?.hashCode() ?: 0)
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlanMigrationDTO(id=$id, migrationType=$migrationType, from=$from, to=$to, details=$details)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanMigrationDTO> = object : Parcelable.Creator<PlanMigrationDTO> {
            // Delegates to the Parcel constructor, which consumes exactly what writeToParcel
            // wrote.
            override fun createFromParcel(source: Parcel): PlanMigrationDTO = PlanMigrationDTO(source)
            override fun newArray(size: Int): Array<PlanMigrationDTO?> = arrayOfNulls(size)
        }
    }
}
