package app.crypto

import java.security.SecureRandom

/**
 * A SecureRandom whose sequence follows from the seed it is given, so its output can be repeated;
 * seeds drawn from it come from nextBytes.
 */
class DeterministicRandom(seed: ByteArray) : SecureRandom(seed)
