// Stand-in for the WeChat open SDK (com.tencent.mm.sdk; a sign-in, share and pay service that is not rebuilt): a message to share: title, description, thumbnail and content object.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {
    public interface IMediaObject {
        int type();

        boolean checkArgs();
    }

    public int sdkVer;
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject object) {
        mediaObject = object;
    }

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }

    public boolean checkArgs() {
        if (thumbData != null && thumbData.length > 32768) return false;
        if (title != null && title.length() > 512) return false;
        if (description != null && description.length() > 1024) return false;
        return mediaObject != null && mediaObject.checkArgs();
    }
}
