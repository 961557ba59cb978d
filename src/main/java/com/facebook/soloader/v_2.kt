package com.facebook.soloader

/** com.facebook.soloader.SoSource. */
typealias v_2 = SoSource
