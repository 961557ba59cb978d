package app.crypto

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.SecureRandomSpi

/**
 * A SecureRandom whose sequence follows from the seed it is given, so its output can be repeated:
 * each 32-byte block is SHA-256 over the seed and the block's number. Seeds drawn from it come
 * from nextBytes.
 */
class DeterministicRandom(seed: ByteArray) : SecureRandom(SeededSpi(seed), null) {

    private class SeededSpi(private var seed: ByteArray) : SecureRandomSpi() {
        private var counter = 0L
        private var block = ByteArray(0)
        private var used = 0

        override fun engineSetSeed(seed: ByteArray) {
            this.seed += seed
        }

        override fun engineNextBytes(bytes: ByteArray) {
            for (i in bytes.indices) {
                if (used == block.size) {
                    val digest = MessageDigest.getInstance("SHA-256")
                    digest.update(seed)
                    block = digest.digest(ByteBuffer.allocate(8).putLong(counter++).array())
                    used = 0
                }
                bytes[i] = block[used++]
            }
        }

        override fun engineGenerateSeed(numBytes: Int): ByteArray = ByteArray(numBytes).also { engineNextBytes(it) }
    }
}
