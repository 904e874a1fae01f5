/*
 * Holds the time and text of one reply to a feedback entry. Like BannerBean, it hands itself to
 * the TypeFactory, which gives the reply layout as its view type.
 */
package com.torravel.health.system.view.adapter.itemadapter;

public class ContentBean implements Visitable{

    private String mReplyTime;
    private String mReplyContent;

    public ContentBean(String replyTime, String replyContent) {
        mReplyTime = replyTime;
        mReplyContent = replyContent;
    }

    public String getReplyContent() {
        return mReplyContent;
    }

    public String getReplyTime() {
        return mReplyTime;
    }

    public void setReplyContent(String replyContent) {
        mReplyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        mReplyTime = replyTime;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        // Passing this selects the ContentBean overload.
        return typeFactory.type(this);
    }
}
