/*
 * Fixed list of the shop's categories. Each entry has an English name, a localized name, a title
 * string resource, a lookup key and a device type.
 */
package app.alfa.lambdas

import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ShopDeviceType

object ShopCategories {

	/**
	 * CategoryItemFinder compares these names to fetched item names exactly, so spacing, including
	 * trailing spaces, must match. Each key selects the alias flow in CategoryPairMapper.
	 */
	val CATEGORIES: List<ShopCategories.Category> = listOf(
		ShopCategories.Category("Smartphones", "الهواتف الذكية", R.string.category_smartphones, "SmartB", ShopDeviceType.BOTH),
		ShopCategories.Category("Malak-e Watch   ", "Malak-e ساعة", R.string.category_alfa_watch, "MEWB", ShopDeviceType.INFO),
		ShopCategories.Category("Accessories", "أكسسوارات أجهزة الموبايل", R.string.category_accessories, "AccessB", ShopDeviceType.LIST),
		ShopCategories.Category("Alfa Smart Home", "Alfa Smart Home", R.string.alfa_smart_home2, "ASM", ShopDeviceType.INFO),
		ShopCategories.Category("Dongles And Routers", "المفاتيح الإلكترونية وأجهزة التوجيه", R.string.category_tablets, "DandR", ShopDeviceType.LIST),
		ShopCategories.Category("Alfa data traveler", "Alfa data traveler", R.string.wireless_hotspot_device, "ADT", ShopDeviceType.INFO)
	)

	/**
	 * The type is copied unchanged into each ShopDeviceCategory that CategoryMapper builds.
	 */
	class Category(val name: String, val localizedName: String, val titleRes: Int, val key: String, val type: ShopDeviceType)
}
