/*
 * Pairs a display label with the numeric feedback type code.
 */
package com.torravel.health.system.view.behavior

data class FeedBackData(var name:String, var type:Int)
