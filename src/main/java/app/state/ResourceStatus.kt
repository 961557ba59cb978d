package app.state

/**
 * The state a [Resource] is in. Screens dispatch on the ordinal, so LOADING stays first.
 */
enum class ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR
}
