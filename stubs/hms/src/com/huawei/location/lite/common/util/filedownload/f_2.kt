// Stands for HMS Location Kit's download filter (com.huawei.location.lite.common.util.filedownload,
// short name f_2), which Maven Central does not serve: h tells whether a file may be downloaded.
package com.huawei.location.lite.common.util.filedownload

interface f_2 {
    fun h(p0: DownLoadFileBean): Boolean
}
