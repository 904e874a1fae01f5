/*
 * A singleton BizCase that holds the CurUser object and the SpHelper instance for use within this
 * module.
 */
package com.torravel.health.airhealth.bizcase

import com.torravel.health.domain.base.bizcase.BizCase
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.user.model.CurUser

object CircleCase : BizCase() {

    internal var curUser = CurUser
    internal var spHelper = SpHelper.getInstance()

}
