/*
 * Help state for a selected index, where a null index means none is selected.
 */
package app.help.viewmodel

class SelectedIndexItem(val index: Int? = null): HelpItem()
