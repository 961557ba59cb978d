/*
 * Binary-searches the first size elements of an ascending Int or Long array and returns the
 * matching index, or the bitwise complement of the insertion point when the value is absent.
 */
package app.search

object BinarySearch {
    val EMPTY_OBJECT_ARRAY = Array(0,{Any()})
    val EMPTY_INT_ARRAY = IntArray(0)

    /**
     * The first size elements must be sorted ascending, and size must not exceed array.size. For
     * example, [1, 3, 5] with size 3 and value 4 ends with low = 2 and returns -3, which inv()
     * turns back into 2, and size 0 returns -1.
     */
    fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
        var low:Int = 0
        var high = size - 1
        while (low <= high) {
            // Infix ushr binds looser than +, so this computes (low + high) ushr 1, and the
            // unsigned shift keeps the midpoint correct even when the sum overflows Int.
            var ind: Int = low + high ushr 1
            val midValue: Int = array[ind]
            if (midValue < value) {
                low = ind + 1
            } else if (midValue <= value) {
                return ind
            } else {
                high = ind - 1
            }
        }
        // Not found: return the complement of the insertion point
        return low.inv()
    }

    /**
     * Uses the same algorithm as binarySearchInt on a LongArray, but the arguments come in the
     * order array, size, value.
     */
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var low:Int = 0
        var high = size - 1
        while (low <= high) {
            var ind: Int = low + high ushr 1
            val midValue: Long = array[ind]
            if (midValue < value) {
                low = ind + 1
            } else if (midValue <= value) {
                return ind
            } else {
                high = ind - 1
            }
        }
        // Not found: return the complement of the insertion point
        return low.inv()
    }
}
