package com.calnovex.core.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that asks for the next page when its last item comes into view (scrolled to, or laid
 * out with a page shorter than the screen) and the loader answers that it asks for more. While a
 * page is loading no further request is made; [hideLoading] ends the wait.
 */
class EndlessLoadingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Set while a page is loading, so that further scroll events do not repeat the request.
     */
    private var loading = false
    private var loadMore: (() -> Boolean)? = null

    /** The list itself, for callers that decorate it. */
    val recyclerView: RecyclerView get() = this

    private val endListener = object : OnScrollListener() {
        // RecyclerView also calls this with 0,0 after a layout, so a first page shorter than the
        // screen still asks for more.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only a LinearLayoutManager or one of its subclasses can trigger a load; other
            // managers never do.
            val manager = layoutManager as? LinearLayoutManager ?: return
            val count = adapter?.itemCount ?: return
            // An empty list never asks for more.
            if (loading || count == 0) return
            // For example, with 20 items, showing position 19 triggers the request.
            if (manager.findLastVisibleItemPosition() >= count - 1) requestMore()
        }
    }

    init {
        addOnScrollListener(endListener)
    }

    /** [pageSize] is the caller's page size; whether more is asked for is the loader's answer. */
    fun setAdapter(adapter: Adapter<*>, pageSize: Int) = setAdapter(adapter)

    /** [shouldLoadMore] requests the next page when there is one, and answers whether it did. */
    fun setupEndlessScrolling(shouldLoadMore: () -> Boolean) {
        this.loadMore = shouldLoadMore
    }

    private fun requestMore() {
        val loader = loadMore ?: return
        showLoading()
        // A false answer ends the wait at once. After a true answer the wait lasts until
        // hideLoading().
        if (!loader()) hideLoading()
    }

    fun showLoading() {
        loading = true
        loadingRow?.shown = true
    }

    fun hideLoading() {
        loading = false
        loadingRow?.shown = false
    }

    /** [layout] is the row shown after the last item while the next page loads. */
    fun setLoadingItem(@LayoutRes layout: Int) {
        val row = LoadingRow(layout).also { loadingRow = it }
        // Wraps the current adapter so the loading row comes after the last item. Without an
        // adapter set first, the row is not attached.
        adapter?.let { setAdapter(ConcatAdapter(it, row)) }
    }

    private var loadingRow: LoadingRow? = null

    private class LoadingRow(@LayoutRes private val layout: Int) : Adapter<ViewHolder>() {
        var shown = false
            set(value) {
                // Notifies only on a real change, so the row is never inserted or removed twice.
                if (field == value) return
                field = value
                // Position 0 within this one-row adapter; ConcatAdapter places it after the items.
                if (value) notifyItemInserted(0) else notifyItemRemoved(0)
            }

        override fun getItemCount() = if (shown) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit
    }

    /** Brings the list back to its first item. */
    fun scrollRecyclerView() {
        scrollToPosition(0)
    }
}
