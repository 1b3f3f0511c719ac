/*
 * Binds one ordered-items row's views to its view holder: the constructor finds five views in the
 * row and stores them on the holder, and unbind() clears them again, which is allowed once per
 * binding.
 */
package com.melranor.reference.views.adapters

import android.support.annotation.UiThread
import android.support.v7.widget.CardView
import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.melranor.reference.R
import com.melranor.reference.views.WebImageView

// ButterKnife finds this binding class by name, so it must keep the nested-class binary form.
class `UserOrderedItemsAdapter$OrderedItemsViewHolder_ViewBinding` @UiThread
constructor(target: UserOrderedItemsAdapter.OrderedItemsViewHolder, source: View) : Unbinder {

    // Nullable so unbind() can mark the binding cleared; a second call throws.
    private var target: UserOrderedItemsAdapter.OrderedItemsViewHolder? = target

    init {

        // Optional lookups leave a field null when the layout lacks that id, so the holder must
        // tolerate nulls.
        target.cardView = Utils.findOptionalViewAsType(source, R.id.orderedItemCard, "field 'cardView'", CardView::class.java)
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView::class.java)
        target.itemsCounter = Utils.findOptionalViewAsType(source, R.id.itemsCounter, "field 'itemsCounter'", TextView::class.java)
        target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", WebImageView::class.java)
        target.cost = Utils.findOptionalViewAsType(source, R.id.cost, "field 'cost'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        // Nulls the same five fields set in init; a new bound view must be added in both places.
        target.cardView = null
        target.title = null
        target.itemsCounter = null
        target.icon = null
        target.cost = null
    }
}
