package com.selnenia.alfa.data.entity

/** How a shop device category is shown: as an info page, as a product list, or both. */
enum class ShopDeviceType {
    BOTH,
    INFO,
    LIST
}
