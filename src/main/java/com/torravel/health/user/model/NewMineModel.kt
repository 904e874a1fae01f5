/*
 * Mutable holder of an icon resource id, a name string resource id, a type code, and flags for the
 * first and last item of a group.
 */
package com.torravel.health.user.model

class NewMineModel(
        var iconRes : Int,
        var nameStringRes: Int,
        var type: Int,
        var isGroupFirst: Boolean = false,
        var isGroupLast: Boolean = false)
{

}
