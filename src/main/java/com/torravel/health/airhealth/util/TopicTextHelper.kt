package com.torravel.health.airhealth.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torravel.health.R
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.model.TopicModel

/**
 * A topic's text as the topic lists show it: its content with each #tag# in the tag colour.
 */
object TopicTextHelper {

    private val TAG = Regex("#[^#]+#")

    @JvmStatic
    fun buildContent(tv: TextView, topic: TopicModel, params: CircleParams): CharSequence {
        val text = SpannableStringBuilder(topic.content)
        val color = ContextCompat.getColor(tv.context, R.color.topic_tag_color)
        for (tag in TAG.findAll(topic.content)) {
            text.setSpan(ForegroundColorSpan(color), tag.range.first, tag.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
