/*
 * Holds integer keys telling where a club circle plan comes from.
 */
package com.torravel.health.clubcircle.constant

class ClubCircleConst {

    companion object {
        //用户今日计划
        const val KEY_FROM_USER_TODAY_PLAN = 0

        //教练制定计划
        const val KEY_FROM_COACH_MAKE_PLAN = 4
    }
}
