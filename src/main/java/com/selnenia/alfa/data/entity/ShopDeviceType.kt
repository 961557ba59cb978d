package com.selnenia.alfa.data.entity

/** The shop category kinds under the name the category entity gives them. */
typealias ShopDeviceType = ShopDeviceCategory.allCategories
