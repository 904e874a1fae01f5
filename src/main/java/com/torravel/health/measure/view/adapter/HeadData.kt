/*
 * Holds the icon, label, count and count colour for one category header.
 */
package com.torravel.health.measure.view.adapter

data class HeadData(val logoResId:Int,val content:String,val count:Int,val countTvColor:Int)
