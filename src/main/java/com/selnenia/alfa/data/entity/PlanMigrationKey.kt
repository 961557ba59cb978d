/*
 * Groups three optional strings into a key with value equality, so it can be used in hash-based
 * maps and sets. It is parceled in first, second, third order.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class PlanMigrationKey(var first: String?, var second: String?, var third: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(first)
        out.writeString(second)
        out.writeString(third)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanMigrationKey> = PlanMigrationKeyCreator()
    }

    /**
     * Two keys are equal only when all three parts match, and two nulls in the same slot count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is PlanMigrationKey && this.first == other.first && this.second == other.second && this.third == other.third
    }

    /**
     * Hashes the three parts together, nulls included, so keys that are equal also share a hash.
     * Because the properties are var, changing one after the key is put into a hash set or map
     * changes its hash.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(this.first, this.second, this.third))
    }
    class PlanMigrationKeyCreator : Parcelable.Creator<PlanMigrationKey> {
        override fun createFromParcel(`in`: Parcel) = PlanMigrationKey(`in`.readString(), `in`.readString(), `in`.readString())
        override fun newArray(size: Int): Array<PlanMigrationKey?> = arrayOfNulls(size)
    }
}
