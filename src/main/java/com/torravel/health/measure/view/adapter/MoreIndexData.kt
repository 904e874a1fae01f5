/*
 * Carries the scale name and model that the more-indexes button passes to its screen.
 */
package com.torravel.health.measure.view.adapter

data  class MoreIndexData(val indexCount:Int,val scaleName:String,val internalModel:String,var inShare:Boolean=false)
