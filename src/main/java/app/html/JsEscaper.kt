/*
 * Backslash-escapes each single quote not already preceded by a backslash.
 */
package app.html

object JsEscaper {
    @JvmStatic
    fun escapeQuotes(stringToEscape: String): String {
        return stringToEscape.replace("(?<!\\\\)'".toRegex(), "\\\\'")
    }
}
