/*
 * Builds one flat list of Any whose first section is the header value and whose following sections
 * are the data items, each drawn by its own converter type.
 */
package com.torravel.health.base.adapter

/**
 * 仅有一个header的列表，末尾的数据以单独的section显示
 */
class HeaderViewAdapter<H : Any, T : Any>(headData: H,
                              datas: List<T> = emptyList(),
                              headerHolderConverterFactory: () -> HolderConverter<H>,
                              holderConverterFactory:() -> HolderConverter<T>) :
        AmazingAdapter<Any, Any>(
                mutableListOf<Any>(headData).apply { addAll(datas) },
                {
                    // The type lambda below returns VIEW_TYPE_SECTION only for index 0, so only
                    // the header gets this converter; for example, items at indexes 1 and 2 get
                    // VIEW_TYPE_SECTION + 1 and the item converter.
                    if (it == VIEW_TYPE_SECTION)
                        headerHolderConverterFactory()
                    else
                        holderConverterFactory()
                },
                { _, i ->
                    if (i != 0) VIEW_TYPE_SECTION + 1
                    else VIEW_TYPE_SECTION
                }
        ) {

    /**
     * Keeps the sections before index (the header) and puts list in place of all after it.
     */
    fun resetSection(index: Int, list: List<Any>) = reset(sections.take(index) + list)
}
