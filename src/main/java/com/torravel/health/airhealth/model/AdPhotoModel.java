/*
 * Holds one advertisement banner that Gson fills from the JSON keys in the annotations. It shows
 * the banner image in an ImageView, and for web links it opens the link in WebActivity with
 * sharing turned on.
 */
package com.torravel.health.airhealth.model;

import android.content.Context;
import android.widget.ImageView;

import com.torravel.health.R;
import com.torravel.health.airhealth.bizcase.CircleCase;
import com.torravel.health.airhealth.view.activity.WebActivity;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.umengutil.UmengUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.Pair;

public class AdPhotoModel {
    @SerializedName("title")
    public String title;
    @SerializedName("file_url")
    public String imageUrl;
    @SerializedName("link_type")
    public String linkType;
    @SerializedName("link_code")
    public String linkCode;
    @SerializedName("link_url")
    public String linkUrl;

    /**
     * 打开广告链接（可分享）
     */
    public void navigate(Context context,CircleCase circleCase){
        // Only "web" links, in any letter case, do anything; other link types are ignored.
        if(linkType.equalsIgnoreCase("web")){
            // The share data goes in the order title text, page URL, description text, image URL;
            // passing this array makes WebActivity show its share button.
            String []shareStrings={"健康知识",linkUrl,"健康传承爱",imageUrl};
            //数据统计：banner查看流量和用户
            UmengUtils.onEvent(context, "view_banner_detail", new Pair<>("uri", linkUrl));
            context.startActivity(WebActivity.getCallIntent(context, title, linkUrl,shareStrings));
        }
    }

    public void setImageInImageView(ImageView imageWithFullURL) {
        // Passes R.drawable.defaule_video to ImageUtils as the default image for this banner.
        ImageUtils.displayImage(imageUrl, imageWithFullURL, R.drawable.defaule_video);
    }
}
