// Stand-in for com.huawei.location.lite.common.util.filedownload.DownLoadFileBean (HMS Location Kit
// lite, not on Maven Central): what the server says about a downloadable file (its name, URL and version).
package com.huawei.location.lite.common.util.filedownload

class DownLoadFileBean(val fileName: String, val url: String, private val fileAccessInfo: FileAccessInfo) {
    /** The file's access details, among them the version the server holds. */
    class FileAccessInfo(private val version: Int) {
        fun getVersion(): Int = version
    }

    fun getFileAccessInfo(): FileAccessInfo = fileAccessInfo
}
