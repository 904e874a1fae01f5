/*
 * Lets a plain HolderConverter serve as a row converter by dropping the section arguments and
 * passing only the row and its position.
 */
package com.torravel.health.base.adapter

import android.content.Context
import android.view.View

class EmptyRowHolderConverter<Section, Row>(val holderConverter: HolderConverter<Row>? = null): RowHolderConverter<Section, Row>() {
    override fun createView(context: Context): View {
        // With no wrapped converter the row is a blank View, and initData and onClick do nothing,
        // which the row factory default in RefreshAndLoadMoreAdapter relies on.
        return holderConverter?.createView(context) ?: View(context)
    }

    override fun initData(section: Section, sectionPosition: Int, row: Row, rowPosition: Int) {
        holderConverter?.initData(row, rowPosition)
    }

    override fun onClick(section: Section, sectionPosition: Int, row: Row, rowPosition: Int) {
        holderConverter?.onClick(row, rowPosition)
    }
}
