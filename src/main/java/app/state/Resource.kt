/*
 * Wraps a result in one of three states: loading, success with data, or error with a message,
 * optional retry action and code. Each companion factory fills only the fields its state uses and
 * leaves the rest null.
 */
package app.state

class Resource<out T>(
    val state: ResourceStatus,
    val data: T? = null,
    val message: String? = null,
    val retry:(()->Unit)? = null,
    val code:Int? = null
) {
    /** The state and message under the names the plan screens read. */
    val loading: Boolean get() = state == ResourceStatus.LOADING
    val errorMessage: String? get() = message

    companion object {
        fun <T> loading(): Resource<T> {
            return Resource(ResourceStatus.LOADING)
        }

        fun <T> success(data: T): Resource<T> {
            return Resource(ResourceStatus.SUCCESS, data, null)
        }

        fun <T> error(msg: String?, retry:(()->Unit)? = null,code:Int? = null): Resource<T> {
            return Resource(ResourceStatus.ERROR, null, msg, retry,code)
        }
    }
}
