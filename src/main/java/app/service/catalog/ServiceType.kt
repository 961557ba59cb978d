package app.service.catalog

/**
 * The action pending on a service. The declaration order is read by ordinal in
 * ServicesViewModel.performAction and the enum mappings of the service screens: subscribe,
 * unsubscribe, bundle modification (2), renewal (3), the preferred-number actions (4-6), EOC
 * creation, then the actions confirmed through the survey.
 */
enum class ServiceType {
    SUBSCRIBE,
    UNSUBSCRIBE,
    MODIFY,
    RENEW,
    ADD_NUMBER,
    EDIT_NUMBER,
    REMOVE_NUMBER,
    ADD_EOC,
    ACTIVATION,
    DEACTIVATION,
    DELETION,
    SUBSCRIPTION,
    DURATION_CHANGE,
    REDIRECT,
    RENEW_EXTEND;

    /**
     * The PIN screen's result handler (PinConfirmationStateHandler) names the first seven actions by the last seven names,
     * in declaration order: subscribe, then unsubscribe/modify/renew, then the preferred-number actions (the shape of
     * ServiceDetailsStateObserver's mapping of the first four).
     */
    val onPinScreen: ServiceType get() = if (ordinal < ADD_EOC.ordinal) values()[ordinal + ACTIVATION.ordinal] else this
}
