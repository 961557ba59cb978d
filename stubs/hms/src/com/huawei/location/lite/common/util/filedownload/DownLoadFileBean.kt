// Stands for HMS Location Kit's DownLoadFileBean (com.huawei.location.lite.common.util.filedownload),
// which Maven Central does not serve: the description of a file the kit downloads (its name and URL).
package com.huawei.location.lite.common.util.filedownload

class DownLoadFileBean(val fileName: String, val url: String)
