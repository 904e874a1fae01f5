/*
 * Single-type list adapter in which every item is one section drawn by the single converter
 * factory.
 */
package com.torravel.health.base.adapter

class ListAdapter<T>(datas: List<T> = emptyList(),
                     holderConverterFactory: () -> HolderConverter<T>) :
        AmazingAdapter<T, Any>(
                datas,
                { holderConverterFactory() }
        )
