package com.beldario.conmonbase.util;

import android.graphics.Bitmap;

/**
 * What to share through WeChatUtils. shareType is one of the ShareType codes: WXVIDEO (0) and
 * WXWEBPAGE (1) send linkUrl with title, text and localBitmap as thumbnail; WXIMAGE (2) sends
 * localBitmap itself.
 */
public class ShareParams {
    private int shareType = ShareType.UNKOWN;
    private String linkUrl;
    private Bitmap localBitmap;
    private String title;
    private String text;
    /** Address of the image the web page offered; WeChat needs local bytes, so localBitmap is sent. */
    private String networkImage;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Bitmap getLocalBitmap() {
        return localBitmap;
    }

    public void setLocalBitmap(Bitmap localBitmap) {
        this.localBitmap = localBitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setNetworkImage(String networkImage) {
        this.networkImage = networkImage;
    }
}
