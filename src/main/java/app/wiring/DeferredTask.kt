/*
 * Bundles eight zero-argument actions into one Function0: the variant fixed at construction picks
 * a when branch, and target is cast to the type that branch expects, so a mismatched pair fails
 * with ClassCastException at invoke time. Among them are registering a DataStore file, building a
 * button view, moving navigation back, resuming a splash flow and picking the default X509 trust
 * manager. The largest branch lists a resource file system's class-path roots: directory roots
 * first, then jar roots, each jar indexed by reading its zip central directory. The file-level
 * suppression lets the code reach internal members of the DataStore and okio libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wiring

import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.launch.proceedIgnoreConnection
import app.view.button.ButtonView
import com.selnenia.alfa.R
import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.services.ServiceEOCNumberFragment
import com.selnenia.alfa.ui.blocks.HorizontalLoadingLayout
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.KeyStore
import java.util.Collections
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readEntry

class DeferredTask(@JvmField val variant: Int, @JvmField val target: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Any variant outside 0 to 6 falls through to the trust-manager branch.
        return when (variant) {
            0 -> {
                (target as SessionViewModel).repository
                Unit
            }
            1 -> {
                // Each call builds a new ButtonView on the layout's context; nothing is cached, so
                // repeated invokes give distinct views.
                ButtonView((target as HorizontalLoadingLayout).context)
            }
            2 -> {
                // The file comes from the store's own producer; its absolute path string is the
                // key used to detect a second store on the same file.
                val file = (target as SingleProcessDataStore<*>).produceFile.invoke()
                val absolutePath = file.absolutePath
                // The check and the insert share one lock on the shared set, so two stores cannot
                // both pass the contains test before either adds its path.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    val activeFiles = SingleProcessDataStore.activeFiles
                    // A path already present means another store registered it first; the throw
                    // leaves the set unchanged.
                    if (activeFiles.contains(absolutePath)) {
                        val message =
                            "There are multiple DataStores active for the same file: " +
                                file + ". You should either maintain your DataStore as a singleton " +
                                "or confirm that there is no two DataStore's active on the same file (by " +
                                "confirming that the scope is cancelled)."
                        throw IllegalStateException(message.toString())
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            3 -> {
                val viewModel = (target as SplashFragment).viewModel
                // A null view model makes this branch a no-op that still returns Unit.
                if (viewModel != null) {
                    viewModel.proceedIgnoreConnection()
                }
                Unit
            }
            4 -> {
                val resourceFileSystem = target as ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem

                // Plain directories on the class path.
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                // Resources named by the empty string are the class-path directory roots; only
                // file: URLs map to a local path, and any other protocol is skipped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val fileRoot: Pair<FileSystem, Path>? = if (url.protocol != "file") {
                        null
                    } else {
                        systemFileSystem to File(url.toURI()).toOkioPath()
                    }
                    if (fileRoot != null) {
                        fileRoots.add(fileRoot)
                    }
                }

                // Jar files on the class path, found through their manifests.
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var jarRoot: Pair<FileSystem, Path>? = null
                    // Only manifests inside local jars qualify; any other URL, or one with no '!',
                    // adds no root.
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // Drops the "jar:" prefix and the "!/..." suffix.
                            val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                            // Entries whose canonical path ResourceFileSystem.keepPath rejects are
                            // left out of the index.
                            val predicate: (ZipEntry) -> Boolean = { entry ->
                                ResourceFileSystem.keepPath(entry.canonicalPath)
                            }
                            // The read-only handle is used only while the index is built and is
                            // closed on both the success and failure paths below.
                            val fileHandle = systemFileSystem.openReadOnly(zipPath)
                            val zipFileSystem: ZipFileSystem
                            try {
                                // The end of central directory record is at least 22 bytes long.
                                var scanOffset = fileHandle.size() - 22
                                // Files shorter than 22 bytes cannot hold the record and are
                                // rejected before any read.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The comment length is an unsigned 16-bit field, so the signature
                                // lies at most 65535 bytes before the fixed part, and scanning
                                // 65536 bytes back covers it. For a 1,000,000-byte file the scan
                                // runs from 999,978 down to 934,442; for a 100-byte file, from 78
                                // down to 0.
                                val stopOffset = maxOf(scanOffset - 65536L, 0L)
                                lateinit var record: EocdRecord
                                var commentByteCount = 0
                                // Scans backwards for the end of central directory signature.
                                while (true) {
                                    val source = fileHandle.source(scanOffset).buffer()
                                    try {
                                        // A fresh buffered source is opened at each candidate
                                        // offset; the first int is compared with the record's
                                        // signature, and any other value just advances the scan.
                                        if (source.readIntLe() == 101010256) {
                                            // Shorts are masked with 0xffff so these fields read
                                            // as unsigned values.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // The record must describe a single-disk archive:
                                            // entries on this disk must equal the total, and both
                                            // disk numbers must be zero.
                                            if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                                diskNumber != 0 || diskWithCentralDir != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips 4 bytes so the next int read is the central
                                            // directory offset.
                                            source.skip(4L)
                                            // Masking to 32 bits keeps offsets at or above 2^31
                                            // positive.
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = source.readShortLe().toInt() and 0xffff
                                            record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                            // The comment text is read and dropped; only its
                                            // length is kept in the record.
                                            source.readUtf8(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // The offset equal to stopOffset is still tried; falling below
                                    // it ends the search with an error.
                                    scanOffset--
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A zip64 locator, when present, sits 20 bytes before the record.
                                val zip64LocatorOffset = scanOffset - 20
                                // Offsets of zero or less skip the zip64 step, so the 32-bit
                                // record stands.
                                if (zip64LocatorOffset > 0L) {
                                    fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                                        if (locatorSource.readIntLe() == 117853008) {
                                            // When the locator marker matches, it gives the disk
                                            // holding the zip64 record, that record's offset and
                                            // the disk count; anything other than one disk is
                                            // refused as spanned.
                                            val diskWithCentralDir = locatorSource.readIntLe()
                                            val zip64RecordOffset = locatorSource.readLongLe()
                                            val numDisks = locatorSource.readIntLe()
                                            if (numDisks != 1 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            fileHandle.source(zip64RecordOffset).buffer().use { zip64Source ->
                                                val signature = zip64Source.readIntLe()
                                                // The zip64 record must start with its own
                                                // signature; a mismatch is reported with both values
                                                // in hex.
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + 101075792.hex + " but was " + signature.hex
                                                    )
                                                }
                                                // After skipping 12 bytes the record gives the disk
                                                // numbers and the 64-bit entry counts, which must
                                                // agree just as in the 32-bit record.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readIntLe()
                                                val diskWithCentralDirStart = zip64Source.readIntLe()
                                                val entryCount = zip64Source.readLongLe()
                                                if (entryCount != zip64Source.readLongLe() ||
                                                    diskNumber != 0 || diskWithCentralDirStart != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips 8 bytes to reach the 64-bit central
                                                // directory offset.
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.readLongLe()
                                                // The zip64 values replace the earlier record but
                                                // keep the comment length read from the 32-bit one.
                                                record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }

                                val entries = ArrayList<ZipEntry>()
                                // Reads exactly entryCount entries, one after another, from the
                                // central directory.
                                fileHandle.source(record.centralDirectoryOffset).buffer().use { source ->
                                    for (index in 0L until record.entryCount) {
                                        val entry = source.readEntry()
                                        // Every local header must precede the central directory;
                                        // one entry pointing at or past it fails the whole jar.
                                        if (entry.offset >= record.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (predicate(entry)) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                // The index is built only from the kept entries, and no comment is
                                // passed.
                                zipFileSystem = ZipFileSystem(zipPath, systemFileSystem, buildIndex(entries), null)
                            } catch (e: Throwable) {
                                // Any failure closes the handle, attaches a close error as
                                // suppressed and rethrows, so one unreadable jar aborts the whole
                                // branch.
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            try {
                                // On success a close error is ignored, since the index is already
                                // built.
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each jar is exposed from the resource root path of its zip file
                            // system.
                            jarRoot = zipFileSystem to ResourceFileSystem.ROOT
                        }
                    }
                    if (jarRoot != null) {
                        jarRoots.add(jarRoot)
                    }
                }
                // Directory roots precede jar roots in the returned list, each group in class
                // loader order.
                fileRoots + jarRoots
            }
            5 -> {
                // Any exception from finding the controller or popping is caught and dropped, so
                // the result is Unit either way.
                try {
                    (target as PaymentWebViewFragment).findNavController().popBackStack()
                } catch (e: Exception) {
                }
                Unit
            }
            // Pops back to the scrollView destination without removing it; the Boolean result is
            // ignored.
            6 -> {
                (target as ServiceEOCNumberFragment).findNavController().popBackStack(R.id.scrollView, false)
                Unit
            }
            else -> {
                val factory = target as TrustManagerFactory
                // A null KeyStore initializes the factory from the platform's default trust store.
                factory.init(null as KeyStore?)
                val trustManagers = factory.trustManagers
                // first throws NoSuchElementException when no X509TrustManager is returned.
                trustManagers.first { it is X509TrustManager } as X509TrustManager
            }
        }
    }
}
