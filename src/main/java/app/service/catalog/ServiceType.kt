package app.service.catalog

/**
 * The action pending on a service. The declaration order is read by ordinal in
 * ServicesViewModel.performAction and the enum mappings of the service screens: subscribe,
 * unsubscribe, EOC creation, modification, the preferred-number actions, then renewal and the
 * actions confirmed through the survey.
 */
enum class ServiceType {
    SUBSCRIBE,
    UNSUBSCRIBE,
    ADD_EOC,
    MODIFY,
    ADD_NUMBER,
    EDIT_NUMBER,
    REMOVE_NUMBER,
    RENEW,
    ACTIVATION,
    DEACTIVATION,
    DELETION,
    SUBSCRIPTION,
    DURATION_CHANGE,
    REDIRECT,
    RENEW_EXTEND
}
