/*
 * Layout data whose menus fall back to defaults when they are absent.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.Menu
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Layout(
    menu: List<Menu>?,
    val feature: List<Any>? = null,
) {
    private val menuList: List<Menu> = menu ?: Menu.defaultMenus()
    /**
     * A null list was already replaced at construction; an empty list is replaced here, on every
     * read.
     */
    val menu: List<Menu> get() = if (menuList.isEmpty()) Menu.defaultMenus() else menuList
}
