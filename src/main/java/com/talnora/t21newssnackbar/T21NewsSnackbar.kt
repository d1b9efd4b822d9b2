/*
 * Rotates a list of news items through one inflated snackbar view, showing one item at a time and
 * advancing on a main-thread timer. setNews first strips items recorded in seenNews from the
 * caller's list, wraps an out-of-range index back to 0, binds the current item, and schedules
 * itself again with index + 1 after delay. Closing or clicking an item records it in seenNews and
 * removes it from that same mutable list, so later passes skip it. Closing also cancels pending
 * timers and redisplays at the same index, and reset cancels every scheduled advance.
 */
package com.talnora.t21newssnackbar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import la.AnimationIds
import la.NewsItem
import ma.SnackbarBinding

class T21NewsSnackbar : FrameLayout {
    /**
     * List size after the previous setNews pass, compared with the current size to decide whether
     * the entry animation runs.
     */
    private var previousSize = 0

    /**
     * Lazy, so the layout is inflated and added as a child only on the first setNews call.
     */
    private val bindingDelegate: SnackbarBinding by lazy {
        SnackbarBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }
    }
    /**
     * Outlives individual calls, so items closed or clicked here are removed from any list passed
     * in later, matched through NewsItem equality.
     */
    private val seenNews: MutableList<NewsItem> = mutableListOf()
    /**
     * Bound to the main looper, so delayed advances run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    fun setNews(
        news: MutableList<NewsItem>,
        delay: Long,
        index: Int,
        closedCallback: (Int) -> Any,
        newClickedCallback: (NewsItem) -> Any
    ) {
        val binding = bindingDelegate
        with(binding) {
            // Drop news that were already closed or opened
            news.removeAll(seenNews)

            newsContainer.isVisible = true

            // An empty list hides the container and reports a count of 0.
            if (news.isEmpty()) {
                newsContainer.isVisible = false
                closedCallback(news.size)
            } else if (index >= news.size) {
                setNews(news, delay, 0, closedCallback, newClickedCallback)
            } else {
                val newItem = news[index]

                // Skip the entry animation when the same single item is shown again
                if (previousSize != 1 || news.size != 1) {
                    AnimationUtils.loadAnimation(context, AnimationIds.SNACKBAR_IN)
                        .also(newsContainer::startAnimation)
                }

                titleTextView.isVisible = true
                // Visibility is reset to true first because the same views are reused for every
                // item.
                if (newItem.title == "") {
                    titleTextView.isVisible = false
                }

                descriptionTextView.isVisible = true
                if (newItem.description == "") {
                    descriptionTextView.isVisible = false
                }

                titleTextView.text = newItem.title
                descriptionTextView.text = newItem.description

                // Listeners are replaced on each pass and capture this item and index.
                closeButton.setOnClickListener {
                    onSnackbarClosed(
                        this@T21NewsSnackbar,
                        newItem,
                        news,
                        closedCallback,
                        delay,
                        index,
                        newClickedCallback,
                        it
                    )
                }

                newsContainer.setOnClickListener {
                    onNewsClicked(
                        this@T21NewsSnackbar,
                        newItem,
                        news,
                        newClickedCallback,
                        it
                    )
                }

                // Each shown item schedules the next one after delay milliseconds; reset
                // removes it.
                handler.postDelayed({
                    showNextAfterDelay(
                        this@T21NewsSnackbar,
                        news,
                        delay,
                        index,
                        closedCallback,
                        newClickedCallback
                    )
                }, delay)
            }

            previousSize = news.size
        }
    }

    fun reset() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private fun onNewsClicked(
            snackbar: T21NewsSnackbar,
            newItem: NewsItem,
            news: MutableList<NewsItem>,
            newClickedCallback: (NewsItem) -> Any,
            view: View
        ) {
            snackbar.seenNews.add(newItem)
            // The pending advance stays scheduled, so rotation continues at index + 1 on the
            // shortened list.
            news.remove(newItem)
            newClickedCallback(newItem)
        }

        private fun showNextAfterDelay(
            snackbar: T21NewsSnackbar,
            news: MutableList<NewsItem>,
            delay: Long,
            index: Int,
            closedCallback: (Int) -> Any,
            newClickedCallback: (NewsItem) -> Any
        ) {
            // index + 1 may pass the end; setNews wraps it to 0.
            snackbar.setNews(news, delay, index + 1, closedCallback, newClickedCallback)
        }

        private fun onSnackbarClosed(
            snackbar: T21NewsSnackbar,
            newItem: NewsItem,
            news: MutableList<NewsItem>,
            closedCallback: (Int) -> Any,
            delay: Long,
            index: Int,
            newClickedCallback: (NewsItem) -> Any,
            view: View
        ) {
            snackbar.seenNews.add(newItem)
            news.remove(newItem)
            closedCallback(news.size)

            // Cancels the old advance so it cannot fire on top of the redisplay below.
            snackbar.handler.removeCallbacksAndMessages(null)

            // The same index now points at the following item, for example closing B in A, B, C at
            // index 1 shows C.
            snackbar.setNews(news, delay, index, closedCallback, newClickedCallback)
        }
    }
}
