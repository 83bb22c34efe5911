package com.calnovex.core.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that asks for the next page when it is scrolled to its last item. While a page is
 * loading no further request is made; [hideLoading] ends the wait. Once the loader answers false
 * there are no more pages and it is not asked again.
 */
class EndlessLoadingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var pageSize = 0
    private var loading = false
    private var hasMore = true
    private var loadMore: (() -> Boolean)? = null

    private val endListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = layoutManager as? LinearLayoutManager ?: return
            val count = adapter?.itemCount ?: return
            if (loading || !hasMore || count < pageSize) return
            if (manager.findLastVisibleItemPosition() >= count - 1) requestMore()
        }
    }

    init {
        addOnScrollListener(endListener)
    }

    fun setAdapter(adapter: Adapter<*>, pageSize: Int) {
        this.pageSize = pageSize
        setAdapter(adapter)
    }

    /** [loadMore] requests the next page and answers whether there are more pages after it. */
    fun setupEndlessScrolling(loadMore: () -> Boolean) {
        this.loadMore = loadMore
        hasMore = true
    }

    private fun requestMore() {
        val loader = loadMore ?: return
        loading = true
        hasMore = loader()
        if (!hasMore) loading = false
    }

    fun showLoading() {
        loading = true
    }

    fun hideLoading() {
        loading = false
    }

    /** Brings the list back to its first item. */
    fun scrollRecyclerView() {
        scrollToPosition(0)
    }
}
