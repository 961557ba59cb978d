// Stand-in for HMS Location Kit lite's VDR file locations (not on Maven Central).
package paths

object VdrPaths {
    /** The file holding the stored VDR data's version, under the app's files. */
    var versionFilePath: String = "vdr/version"
}
