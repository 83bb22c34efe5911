/*
 * Builds article HTML as plain strings: a head with a viewport tag and stylesheet, a disclaimer
 * paragraph placed after given markup, and a video element with a poster image. It also holds a
 * lazily compiled regex that finds a video link wrapped around a thumbnail image. All inputs are
 * inserted into the markup verbatim.
 */
package web.html

class HtmlTemplates {
    companion object {
        /**
         * Regular expression pattern for matching video links wrapped around a thumbnail image
         */
        private val patternLazy = lazy {
            // Group 1 is the href, group 2 the video extension, group 3 the img src and group 4
            // its extension. For example, <a href="a.mp4"><img src="t.jpg"></a> gives "a.mp4" and
            // "t.jpg". The extension lists are case-sensitive. Because .* is greedy, a string
            // holding several such links yields one match from the first href to the last </a>.
            Regex(
                "<a href=\"(.*\\.(mp4|mkv|ogg|3gp|webm" +
                        ").*)\"><img src=\"(.*\\.(jpg|png|jpeg|gif|bmp|heic|heif|webp))\".*></a>"
            )
        }

        val videoLinkPattern: Regex
            get() = patternLazy.value

        /**
         * Builds the HTML stylesheet for article content
         */
        fun buildStylesheet(): String {
            // h1 and p get this as their left and right margins. img and video take the negated
            // value, -24, alongside width 100vw.
            val indentMarginSize = 24
            return """
               <head>
                   <meta name="viewport" content="width=device-width, initial-scale=1">
                    <style type="text/css">
                    @font-face {
                        font-family: Proxima-Nova;
                        src: url("file:///android_asset/fonts/proxima_nova_regular.otf")
                    }
                    body {
                        font-family: Proxima-Nova;
                        font-size: medium;
                        line-height: 1.6;
                        margin: 0px;
                        padding: 0px;
                    }
                    h1 {
                        font-family: Proxima-Nova;
                        font-weight: lighter;
                        line-height: 1.2;
                        margin-left: $indentMarginSize;
                        margin-right: $indentMarginSize;
                        font-size: 24px;
                    }
                    
                    img {
                        width: 100vw;
                        margin-left: ${-indentMarginSize};
                    }
                    
                    video {
                        width: 100vw;
                        margin-left: ${-indentMarginSize};
                        margin-bottom: $indentMarginSize;
                        margin-top: $indentMarginSize
                    }

                    p {
                        margin-left: $indentMarginSize;
                        margin-right: $indentMarginSize;
                    }
                    </style>
                </head>
        """.trimIndent()
        }

        /**
         * Appends a disclaimer paragraph to the given HTML
         */
        fun buildDisclaimerHtml(html: String, disclaimer: String): String {
            // trimIndent runs after interpolation. If html has later lines starting at column 0,
            // the common indent becomes 0, and the template's own indentation stays in the output.
            return """
                $html
                <p style="font-size: 14px; color: #525252; line-height: 1.4;">
                    <b>Disclaimer -</b> $disclaimer
                </p>
            """.trimIndent()
        }

        /**
         * Builds an HTML video tag with poster image
         */
        fun buildVideoTag(videoUrl: String, thumbnailUrl: String): String {
            return """
                <video preload="auto" poster="$thumbnailUrl" onloadstart="addListener(this)" controls playsinline="">
                    <source src="$videoUrl">
                </video>
            """.trimIndent()
        }
    }
}
