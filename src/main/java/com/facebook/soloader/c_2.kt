package com.facebook.soloader

/** com.facebook.soloader.BackupSoSource. */
typealias c_2 = BackupSoSource
