/*
 * One unit row: its display label and a mutable chosen flag.
 */
package com.torravel.foreign.system.presentation.impl

data class UnitData(val name: String, var choose: Boolean)
