/*
 * An immutable, serializable line and column pair that is compared by value, so equal positions
 * match as keys in sets and maps.
 */
package lookup

import java.io.Serializable

class TextPosition(private val line: Int, private val column: Int) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextPosition) return false

        if (line != other.line) return false
        if (column != other.column) return false

        return true
    }

    override fun hashCode(): Int {
        var result = line
        result = 31 * result + column
        return result
    }

    override fun toString(): String {
        return "Position(line=$line, column=$column)"
    }

    companion object {
        /**
         * Uses -1 for both fields to mark a missing position, and is equal to any TextPosition(-1,
         * -1).
         */
        val NONE = TextPosition(-1, -1)
    }
}
