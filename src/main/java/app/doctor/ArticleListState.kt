/*
 * Declares an empty sealed base type for article list states.
 */
package app.doctor

sealed class ArticleListState {

}
