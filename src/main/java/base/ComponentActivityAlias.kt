/*
 * Lets package base refer to app.res.ids2.BaseActivity as ComponentActivityAlias.
 */
package base

typealias ComponentActivityAlias = app.res.ids2.BaseActivity
