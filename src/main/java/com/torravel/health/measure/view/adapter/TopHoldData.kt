/*
 * Holds the caption row's report data, optional vsData measurement and inShare flag.
 */
package com.torravel.health.measure.view.adapter

import com.torravel.health.domain.measure.MeasuredData
import com.torravel.health.measure.model.ReportData

data class TopHoldData(
        var inShare: Boolean = false,//分享
        val reportData: ReportData,//报告数据
        val vsData: MeasuredData?
)
