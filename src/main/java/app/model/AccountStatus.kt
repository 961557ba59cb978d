package app.model

/** A profile's gender as the backend sends it (1/M, 2/F, 3/N). */
enum class AccountStatus { MALE, FEMALE, NA }
