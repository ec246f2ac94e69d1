/*
 * Wraps an outcome as either a successful value or a failing Exception, limited to these two
 * sealed subclasses.
 */
package network

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>() {
        override fun toString(): String {
            return "Success(response=$data)"
        }
    }

    data class Error(val exception: Exception) : Result<Nothing>()
}
