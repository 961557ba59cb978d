package com.facebook.soloader

/** com.facebook.soloader.SoLoaderDSONotFoundError. */
typealias t_2 = SoLoaderDSONotFoundError
