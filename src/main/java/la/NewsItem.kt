package la

/** One breaking news item of the T21NewsSnackbar; equal items count as already seen. */
data class NewsItem(val id: String?, val title: String?, val description: String?)
