package com.ixvadex.modules.mapcontainer.view

/** The map kinds MapOptions carries; value is the number written to the parcel (NONE 0 through HYBRID 4). */
enum class MapType(val value: Int) {
    NONE(0),
    NORMAL(1),
    SATELLITE(2),
    TERRAIN(3),
    HYBRID(4)
}
