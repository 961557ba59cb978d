package cb

/** The map container's options under their short name. */
typealias d_2 = com.ixvadex.modules.mapcontainer.view.MapOptions
