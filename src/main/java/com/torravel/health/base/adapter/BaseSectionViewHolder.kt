package com.torravel.health.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of AmazingAdapter: the view and the converter (a HolderConverter for a
 * section, a RowHolderConverter for a row) that fills it.
 */
class BaseSectionViewHolder(view: View, val converter: ViewCreator) : RecyclerView.ViewHolder(view)
