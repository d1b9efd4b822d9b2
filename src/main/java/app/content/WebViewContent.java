package app.content;

/**
 * The kind of page a web link leads to (SectionMatcher).
 */
public enum WebViewContent {
    VIDEO, AUDIO, NEWS, LIVE, PROGRAM, PROGRAM_SECTION, PROGRAM_AZ, PODCAST, SEARCH, LOGIN, MOST_SEEN,
    MOST_LISTENED, PARTICIPATE, PER_MES_TARD, OTHER
}
