/*
 * Root type for category screen states such as CategoriesLoaded.
 */
package app.caltanix

sealed class SelteRioState
