package app.model

/**
 * A profile's gender; code is the letter the server reads and sends ("M", "F", "N"). NA stands
 * for not given. The order (MALE, FEMALE, NA) is relied on by the profile screen.
 */
enum class AccountStatus(val code: String) {
    MALE("M"),
    FEMALE("F"),
    NA("N"),
}
