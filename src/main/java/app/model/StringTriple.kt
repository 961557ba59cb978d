/*
 * Holds three mutable, nullable strings that are compared by value and passed through a Parcel in
 * first, second, third order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Arrays

class StringTriple(var first: String?, var second: String?, var third: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields compare with Kotlin's null-safe ==, so two triples whose fields are all null are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StringTriple) return false
        return first == other.first && second == other.second && third == other.third
    }

    /**
     * Hashes the same three fields that equals reads, so equal triples get equal hashes. The
     * fields are var, so changing one while the object is a HashSet member or map key changes its
     * hash.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(first, second, third))
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(first)
        out.writeString(second)
        out.writeString(third)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringTriple> = object : Parcelable.Creator<StringTriple> {
            override fun createFromParcel(source: Parcel): StringTriple? {
                return StringTriple(source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<StringTriple?> {
                return arrayOfNulls(size)
            }
        }
    }
}
