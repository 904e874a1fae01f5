package com.torravel.health.airhealth.view.behavior

import com.torravel.health.base.Presenter

interface PublishTopicView: Presenter.TitleBarView {
    companion object {
        /**
         * Key strings must stay identical wherever these values are stored and read.
         */
        const val KEY_TOPIC_TYPE = "key_publish_type"
        const val KEY_SHARE_HISTORY_PLAN_ID = "key_share_history_plan_id"
    }
}
