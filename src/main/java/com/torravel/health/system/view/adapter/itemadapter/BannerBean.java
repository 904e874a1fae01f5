/*
 * Holds the type, time and text of one feedback entry shown as a header row. Through type it asks
 * the TypeFactory for its view type, so the adapter never checks the item class itself.
 */
package com.torravel.health.system.view.adapter.itemadapter;

public class BannerBean implements Visitable{
    private String mType;
    private String mTime;
    private String mContent;

    public BannerBean(String type, String time, String content) {
        mType = type;
        mTime = time;
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    public String getTime() {
        return mTime;
    }

    public String getType() {
        return mType;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        // Passing this selects the BannerBean overload, which gives the banner layout.
        return typeFactory.type(this);
    }
}
