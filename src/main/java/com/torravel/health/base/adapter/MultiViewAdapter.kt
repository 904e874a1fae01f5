/*
 * Open list adapter in which viewTypeFactory picks a type for each item and holderConverterFactory
 * builds the converter for that type.
 */
package com.torravel.health.base.adapter

open class MultiViewAdapter<T>(datas: List<T> = emptyList(),
                               holderConverterFactory: (type: Int) -> HolderConverter<out T>,
                               viewTypeFactory: (section: T, index: Int) -> Int) :
        AmazingAdapter<T, Any>(
                datas,
                holderConverterFactory,
                viewTypeFactory
        )
