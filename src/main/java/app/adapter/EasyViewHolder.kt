/*
 * Looks up child views of a list item's root view by id and keeps each result in a per-holder
 * cache, so repeated binds reuse earlier lookups.
 */
package app.adapter

import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 封装ViewHolder公用方法
 */

class EasyViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val viewCache: SparseArray<View> = SparseArray<View>()

    fun <T : View> getView(id: Int): T {
        // A miss, including an id whose earlier search found nothing, falls through to
        // findViewById again.
        var childView = viewCache.get(id)
        if (childView == null) {
            childView = rootView.findViewById(id)
            viewCache.put(id, childView)
        }
        return childView as T
    }

    // 找不到对应视图时返回null
    fun <T : View> getViewOrNull(id: Int): T? {
        var childView = viewCache.get(id)
        if (childView == null) {
            childView = rootView.findViewById(id)
            viewCache.put(id, childView)
        }
        return childView as? T
    }

    companion object {
        const val defaultViewType = 0
    }
}
