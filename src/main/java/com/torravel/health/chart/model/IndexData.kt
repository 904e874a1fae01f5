/*
 * Bundles a body index's label, icon resource and type code.
 */
package com.torravel.health.chart.model

data class IndexData(
        var name: String,
        var imageRes: Int,
        var type: Int
)
