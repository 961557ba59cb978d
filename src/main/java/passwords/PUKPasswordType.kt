package passwords

/**
 * Which PUK screen the user is on: choosing among the PUK options, or unblocking the PUK of a
 * card of a given kind.
 */
sealed class PUKPasswordType {
    object Selection : PUKPasswordType()

    class Unblocking(val cardType: CardType) : PUKPasswordType()

    enum class CardType {
        NEW,
        VIRTUAL,
        REPLACEMENT
    }
}
