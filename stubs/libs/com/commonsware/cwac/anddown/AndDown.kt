/*
 * Stand-in for CommonsWare AndDown (com.commonsware.cwac:anddown, not served by Maven): the one
 * call ArticleViewModel makes, Markdown to HTML, done with org.commonmark.
 */
package com.commonsware.cwac.anddown

import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

class AndDown {
    fun markdownToHtml(markdown: String): String =
        HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown))
}
