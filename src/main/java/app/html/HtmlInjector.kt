/*
 * Normalizes HTML strings and injects script tags into their head. normalizeHtml lower-cases the
 * main structural tags, wraps bare fragments in a full document with a viewport meta tag, and adds
 * an empty head when one is missing. The script injectors then rely on those lower-case tags: they
 * insert after the opening head tag or before the closing one, or append the content to the start
 * or end if no head is found.
 */
package app.html

object HtmlInjector {

    private val HTML_TAGS = arrayOf("<html", "<head", "</head>", "<body", "</body>", "</html>")

    @JvmStatic
    fun normalizeHtml(source: String): String {
        var result = source
        for (t in HTML_TAGS) {
            // The case-insensitive replace rewrites any casing to lower case, e.g. "<BODY>"
            // becomes "<body>", so the plain contains checks below and the later injection find
            // the tags.
            result = result.replace(t, t, true)
        }
        var out =
            if (!result.contains("<html")) {
                ("<!DOCTYPE html>"
                        + "<html><head>"
                        + "<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>"
                        + "</head><body style=\"text-align:center;margin:0\">" + result
                        + "</body></html>")
            } else result

        // If there is no "<body" either, nothing is inserted and the text stays without a head.
        if (!out.contains("</head>")) {
            out = out.replace("<body", "<head></head><body")
        }
        return out
    }

    @JvmStatic
    fun injectScript(source: String, scriptContent: String, prepend: Boolean): String {
        return injectIntoHead(source, "<script>$scriptContent</script>", prepend)

    }

    @JvmStatic
    fun injectScriptUrl(source: String, scriptUrl: String, prepend: Boolean): String {
        return injectIntoHead(source, "<script src=\"$scriptUrl\"></script>", prepend)
    }

    @JvmStatic
    private fun injectIntoHead(source: String, content: String, prepend: Boolean): String {
        var result = if (prepend) {
            // The \b keeps tags such as "<header" from matching, and escapeReplacement keeps any
            // "$" or "\" in the script from being read as group references.
            source.replace(Regex("(<head\\b[^>]*>)"), "$1" + Regex.escapeReplacement(content))
        } else {
            source.replace("</head>", "$content</head>")
        }
        // When no head tag was found, the content goes at the very start or end of the text
        // instead.
        if (!result.contains(content)) {
            result = if (prepend) {
                "$content$result"
            } else {
                "$result$content"
            }
        }
        return result
    }
}
