/*
 * Holds one delete reason: its text, icon resource id, checked state and optional free text.
 */
package com.torravel.health.user.view.adapter

data class DeleteReasonBean(var content: String, var id: Int, var checked: Boolean, var otherReason: String? = null)
