/*
 * An AmazingAdapter that is also its own IDataAdapter, so the MVC loader can push pages of
 * sections into it without a separate bridge. It starts with no sections; refresh results replace
 * them and load-more results are appended.
 */
package com.torravel.health.base.adapter

import com.shizhefei.mvc.IDataAdapter

/**
 * With the defaults every section uses VIEW_TYPE_SECTION, starts expanded and has no rows, and any
 * row would get an empty converter of type VIEW_TYPE_ROW.
 */
class RefreshAndLoadMoreAdapter<Section, Row>(
        sectionHolderConverterFactory: (viewType: Int) -> HolderConverter<Section?>,
        sectionViewTypeFactory: (section: Section, sectionPosition: Int) -> Int = { _, _ -> VIEW_TYPE_SECTION },
        // 默认状态是展开还是关闭
        defaultState: (section: Section, sectionPosition: Int) -> Boolean = { _, _ -> true },
        rows: (section: Section, sectionPosition: Int) -> List<Row> = {_, _ -> emptyList() },
        rowHolderConverterFactory: (rowViewType: Int) -> RowHolderConverter<Section, Row> = { EmptyRowHolderConverter() },
        rowViewTypeFactory: (
                section: Section,
                sectionIndex: Int,
                row: Row,
                index: Int) -> Int = { _, _, _, _ ->  VIEW_TYPE_ROW }) : AmazingAdapter<Section, Row>(
    emptyList(), sectionHolderConverterFactory, sectionViewTypeFactory, defaultState,
    rows, rowHolderConverterFactory, rowViewTypeFactory
), IDataAdapter<List<Section>>{
    override fun getData(): ArrayList<Section> {
        return sections
    }

    override fun isEmpty(): Boolean {
        return sections.isEmpty()
    }

    override fun notifyDataChanged(data: List<Section>, isRefresh: Boolean) {
        // On refresh the list is cleared before the new data is added, and initState runs before
        // notifyDataSetChanged; load-more passes -1 and the defaultState function to addSections.
        if (isRefresh) {
            sections.clear()
            sections.addAll(data)
            initState()
            notifyDataSetChanged()
        } else {
            addSections(data, -1, isExpand = defaultState)
        }
    }
}
