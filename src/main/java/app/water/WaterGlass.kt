/*
 * Flag for one glass cell, which starts empty unless false is passed.
 */
package app.water

data class WaterGlass(var isEmpty: Boolean = true)
