package z7

import com.facebook.imagepipeline.producers.f0_2

/** The loader AppUtils.createLoader gives for type 1. */
class d_2 : f0_2()

/** The loader AppUtils.createLoader gives for every other type. */
class h_2 : f0_2()
