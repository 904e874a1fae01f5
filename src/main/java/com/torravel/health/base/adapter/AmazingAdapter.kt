package com.torravel.health.base.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter of sections, each optionally expanded into rows. Sections and rows get
 * their view types from the type factories and their views from HolderConverters /
 * RowHolderConverters built per view type. A tap on an expandable section opens or closes it.
 */
open class AmazingAdapter<Section, Row>(
        sections: List<Section>? = emptyList(),
        val sectionConverter: (viewType: Int) -> HolderConverter<*>,
        val sectionViewTypeFactory: (section: Section, sectionPosition: Int) -> Int = { _, _ -> VIEW_TYPE_SECTION },
        val defaultState: (section: Section, sectionPosition: Int) -> Boolean = { _, _ -> true },
        val rows: (section: Section, sectionPosition: Int) -> List<Row> = { _, _ -> emptyList() },
        val rowHolderConverterFactory: (rowViewType: Int) -> RowHolderConverter<*, *> = { EmptyRowHolderConverter<Any?, Any?>() },
        val rowViewTypeFactory: (section: Section, sectionPosition: Int, row: Row, rowPosition: Int) -> Int = { _, _, _, _ -> VIEW_TYPE_ROW }
) : RecyclerView.Adapter<BaseSectionViewHolder>() {

    constructor(initHolderCreator: (viewType: Int) -> HolderConverter<*>) : this(emptyList(), initHolderCreator)

    val sections: ArrayList<Section> = ArrayList(sections ?: emptyList())

    /**
     * Expanded flag of each section, in section order.
     */
    private val expanded = ArrayList<Boolean>()

    init {
        initState()
    }

    /**
     * Every section back to its default state.
     */
    fun initState() {
        expanded.clear()
        sections.forEachIndexed { i, s -> expanded.add(defaultState(s, i)) }
    }

    fun reset(list: List<Section> = emptyList()) {
        sections.clear()
        sections.addAll(list)
        initState()
        notifyDataSetChanged()
    }

    /**
     * Inserts sections at index (-1: at the end), each opened or closed by isExpand.
     */
    fun addSections(list: List<Section>, index: Int = -1, isExpand: (section: Section, sectionPosition: Int) -> Boolean = defaultState) {
        val at = if (index < 0 || index > sections.size) sections.size else index
        sections.addAll(at, list)
        list.forEachIndexed { i, s -> expanded.add(at + i, isExpand(s, at + i)) }
        notifyDataSetChanged()
    }

    fun removeSection(section: Section) {
        val i = sections.indexOf(section)
        if (i >= 0) {
            sections.removeAt(i)
            expanded.removeAt(i)
            notifyDataSetChanged()
        }
    }

    private fun visibleRows(sectionPosition: Int): List<Row> =
            if (expanded.getOrElse(sectionPosition) { false }) rows(sections[sectionPosition], sectionPosition) else emptyList()

    /**
     * The section and the row index (-1 for the section itself) at an adapter position.
     */
    private fun locate(position: Int): Pair<Int, Int>? {
        var p = position
        for (i in sections.indices) {
            if (p == 0) return Pair(i, -1)
            p--
            val count = visibleRows(i).size
            if (p < count) return Pair(i, p)
            p -= count
        }
        return null
    }

    /**
     * The section and row index (-1 for the section itself) at an adapter position; (-1, -1) past
     * the end.
     */
    fun getIndex(position: Int): Pair<Int, Int> = locate(position) ?: Pair(-1, -1)

    /**
     * After the sections list was changed in place: each section back to its default state, and
     * the list redrawn.
     */
    fun clearIndexCache() {
        initState()
        notifyDataSetChanged()
    }

    /**
     * Redraws a section whose content changed.
     */
    fun updateSection(section: Section) {
        if (sections.contains(section)) notifyDataSetChanged()
    }

    /**
     * Redraws the section at an index; an index outside the sections is ignored.
     */
    fun updateSection(sectionPosition: Int) {
        if (sectionPosition in sections.indices) notifyDataSetChanged()
    }

    /**
     * The section or row shown at an adapter position, null past the end.
     */
    fun getData(position: Int): Any? {
        val (s, r) = locate(position) ?: return null
        return if (r < 0) sections[s] else visibleRows(s)[r]
    }

    override fun getItemCount(): Int = sections.indices.sumOf { 1 + visibleRows(it).size }

    override fun getItemViewType(position: Int): Int {
        val (s, r) = locate(position)!!
        return if (r < 0) sectionViewTypeFactory(sections[s], s)
        else ROW_TYPE_OFFSET + rowViewTypeFactory(sections[s], s, visibleRows(s)[r], r)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSectionViewHolder {
        return if (viewType >= ROW_TYPE_OFFSET) {
            val converter = rowHolderConverterFactory(viewType - ROW_TYPE_OFFSET)
            BaseSectionViewHolder(converter.createViewForAdapter(parent.context), converter)
        } else {
            val converter = sectionConverter(viewType)
            BaseSectionViewHolder(converter.createViewForAdapter(parent.context), converter).also { converter.viewHolder = it }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseSectionViewHolder, position: Int) {
        val (s, r) = locate(position)!!
        val section = sections[s]
        if (r < 0) {
            val converter = holder.converter as HolderConverter<Any?>
            // Set before initData, so a converter that sets its own listener on the row keeps it.
            holder.itemView.setOnClickListener {
                converter.onClick(section, s)
                if (converter.expandable) {
                    expanded[s] = !expanded[s]
                    converter.onStateChange(expanded[s])
                    notifyDataSetChanged()
                }
            }
            converter.initData(section, s)
            converter.initState(expanded[s])
        } else {
            val row = visibleRows(s)[r]
            val converter = holder.converter as RowHolderConverter<Any?, Any?>
            holder.itemView.setOnClickListener { converter.onClick(section, s, row, r) }
            converter.initData(section, s, row, r)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseSectionViewHolder) {
        (holder.converter as? HolderConverter<*>)?.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseSectionViewHolder) {
        (holder.converter as? HolderConverter<*>)?.onViewDetached()
    }

    /**
     * A line under an item: height, left/right insets and colour.
     */
    data class Divider(val divHeight: Int, val paddingLeft: Int = 0, val paddingRight: Int = 0, val color: Int = Color.parseColor("#E6E6E6"))

    /**
     * Draws, under each item, the Divider the factory picks for it (by item and position).
     */
    inner class LinearDivider(val dividerFactory: (data: Any?, position: Int, view: View, parent: RecyclerView) -> Divider?) : RecyclerView.ItemDecoration() {
        private val paint = Paint()

        private fun dividerOf(view: View, parent: RecyclerView): Divider? {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return null
            return dividerFactory(getData(position), position, view, parent)
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, dividerOf(view, parent)?.divHeight ?: 0)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val divider = dividerOf(child, parent) ?: continue
                if (divider.divHeight <= 0) continue
                paint.color = divider.color
                c.drawRect((parent.paddingLeft + divider.paddingLeft).toFloat(), child.bottom.toFloat(),
                        (parent.width - parent.paddingRight - divider.paddingRight).toFloat(),
                        (child.bottom + divider.divHeight).toFloat(), paint)
            }
        }
    }

    companion object {
        const val VIEW_TYPE_SECTION = 0
        const val VIEW_TYPE_ROW = 1
        private const val ROW_TYPE_OFFSET = 1 shl 16
        val EMPTY_DIVIDER = Divider(0)
    }
}
