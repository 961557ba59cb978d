package app.image

/** Fresco's load status of an image (com.facebook.fresco.ui.common.ImageLoadStatus). */
typealias ImageState = com.facebook.fresco.ui.common.ImageLoadStatus
