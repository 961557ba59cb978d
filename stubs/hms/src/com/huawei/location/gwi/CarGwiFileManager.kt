// Stands for HMS Location Kit's CarGwiFileManager (com.huawei.location.gwi), which Maven Central does
// not serve: a(manager, file) tells whether the manager takes a downloaded file: only one with a
// download directory to put it in.
package com.huawei.location.gwi

import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean

class CarGwiFileManager(val downloadDir: java.io.File?) {
    companion object {
        @JvmStatic
        fun a(manager: CarGwiFileManager, file: DownLoadFileBean): Boolean =
            manager.downloadDir != null && file.fileName.isNotEmpty()
    }
}
