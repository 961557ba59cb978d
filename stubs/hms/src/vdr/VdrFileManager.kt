// Stand-in for HMS Location Kit lite's VDR file manager (not on Maven Central): the version of the
// dead-reckoning data file stored on the device.
package vdr

class VdrFileManager(val versionNumSp: Int)
