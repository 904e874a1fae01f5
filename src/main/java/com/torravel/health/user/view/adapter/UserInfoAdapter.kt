package com.torravel.health.user.view.adapter

import android.content.Context
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.clubcircle.widget.NoTopicHolderConverter
import com.torravel.health.clubcircle.widget.UserHeadHolderConverter
import com.torravel.health.user.result.UserDetailResult

/**
 * A UserDetailResult is type 0 and gets the user head converter. Every other item gets
 * NoTopicHolderConverter.
 */
class UserInfoAdapter(val strangerFlag: Boolean, val context: Context, val themeColor: Int) : AmazingAdapter<Any, Any>(null, { type -> if (type == 0) UserHeadHolderConverter(strangerFlag, context, themeColor) else NoTopicHolderConverter() },
        { data, position -> if (data is UserDetailResult) 0 else if (data is TopicModel) 1 else 2 })
