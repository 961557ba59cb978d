/*
 * Wraps another FileSystem. Metadata reads, opens and moves go to the delegate, while deletes,
 * listings, sinks and directory creation work directly on java.io.File through toFile().
 * createSink first builds any missing parent directories.
 */
package fs.wrap

import app.collections.ArrayDeque2
import app.io.buffer.ClickHandler
import app.io.buffer.FavoriteCountriesTypeToken
import app.io.buffer.FavoriteCountriesTypeToken6
import app.io.buffer.FetchFavoriteCountriesLambda
import api.request2.FetchRoamingInfoContinuation
import app.io.buffer.FileHandle
import app.io.buffer.FileMetadata
import app.io.buffer.FileSystem
import app.io.buffer.SingleProcessDataStore
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException

class DelegatingFileSystem(private val delegate: FileSystem) : SingleProcessDataStore() {
  override fun toString() = "${this::class.simpleName}($delegate)"
  
  override fun readMetadata(path: FavoriteCountriesTypeToken): FileMetadata? {
    val metadata = delegate.readMetadata(path) ?: return null
    val symlinkTarget = metadata.symlinkTarget ?: return metadata
    return metadata.copy(symlinkTarget = symlinkTarget)
  }
  
  override fun openReadOnly(file: FavoriteCountriesTypeToken): FileHandle {
    return delegate.openReadOnly(file)
  }
  
  override fun openSource(file: FavoriteCountriesTypeToken): ClickHandler {
    return delegate.openSource(file)
  }
  
  override fun atomicMove(source: FavoriteCountriesTypeToken, target: FavoriteCountriesTypeToken) {
    delegate.atomicMove(source, target)
  }
  
  override fun delete(path: FavoriteCountriesTypeToken) {
    // Thread.interrupted clears the flag while checking it, so one interruption is reported once
    // as InterruptedIOException.
    if (Thread.interrupted()) {
      throw InterruptedIOException("interrupted")
    }
    val file = path.toFile()
    // A failed delete is an error only if the file still exists, so deleting a missing path
    // succeeds.
    if (!file.delete() && file.exists()) {
      throw IOException("failed to delete $path")
    }
  }
  
  override fun list(dir: FavoriteCountriesTypeToken): List<FavoriteCountriesTypeToken> {
    // File.list returns null both for a missing path and for other failures, so an existence check
    // chooses which exception to throw.
    val names = dir.toFile().list() ?: run {
      if (!dir.toFile().exists()) throw FileNotFoundException("no such file: $dir")
      throw IOException("failed to list $dir")
    }
    
    // Child names are joined onto dir with / and sorted, so the order is the same across calls.
    val result = names.map { dir / it }.toMutableList()
    result.sort()
    return result
  }
  
  override fun createSink(file: FavoriteCountriesTypeToken): FetchFavoriteCountriesLambda {
    // Ensure that this file's directory exists.
    file.parent()?.let { createDirectories(it) }
    
    val file = file.toFile()
    // Passing false truncates, so an existing file is overwritten rather than appended to.
    return FavoriteCountriesTypeToken6(FileOutputStream(file, false), FetchRoamingInfoContinuation())
  }
  
  @Throws(IOException::class)
  private fun createDirectories(dir: FavoriteCountriesTypeToken) {
    // Compute the directory's longest missing suffix.
    val missing = ArrayDeque2<FavoriteCountriesTypeToken>()
    var current: FavoriteCountriesTypeToken? = dir
    // Walks up from dir and puts each missing ancestor at the front, so the deque is ordered
    // root-first. For a/b/c with only a present, it holds a/b, then a/b/c.
    while (current != null && !exists(current)) {
      missing.addFirst(current)
      current = current.parent()
    }
    
    // Create the directory entries, failing fast if a creation fails.
    for (missingDir in missing) {
      // mkdir creates a single level, which works because each parent comes earlier in the deque.
      if (!missingDir.toFile().mkdir()) {
        // If the directory already existed, ignore.
        val metadata = delegate.readMetadata(missingDir)
        if (metadata != null && metadata.isDirectory) {
          continue
        }
        throw IOException("failed to create directory: $missingDir")
      }
    }
  }
}
