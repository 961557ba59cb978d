// Stand-in for HMS Location Kit lite's download check (obfuscated f; not on Maven Central): decides
// whether a file the server offers must be downloaded.
package com.huawei.location.lite.common.util.filedownload

fun interface f_2 {
    /** True when the file described by [bean] is to be downloaded. */
    fun h(bean: DownLoadFileBean): Boolean
}
