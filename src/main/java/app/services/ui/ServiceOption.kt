package app.services.ui

/**
 * What a preferred-number request does; [value] is sent as the request's Action.
 */
enum class ServiceOption(val value: String) {
    ADD("Add"),
    MODIFY("Modify"),
    DELETE("Delete")
}
