/*
 * Immutable description of one WeChat share, assembled with the nested Builder and read back
 * through getters. ShareManager uses shareType to choose between a picture message and a link or
 * text message, and takes the image sources, url and texts from here. Any field left unset is
 * null, and shareType defaults to 0.
 */
package share.kit.wechat.core;

import android.graphics.Bitmap;

import com.cytelor.tencentkit.wechat.model.PosterCard;

/**
 * What to share to WeChat, built with {@link Builder}. shareType 1 shares a picture (bitmap, else
 * base64, else the image url); otherwise a link (url) with title, description and the bitmap as
 * thumbnail, or, without a url, plain text. Poster and card are the extra choices the share sheets
 * offer.
 */
public class ShareParams {

    private final String appId;
    private final String title;
    private final String url;
    /**
     * Fallback text: ShareManager uses it as a link's description when description is empty, and
     * as the message text when text is empty.
     */
    private final String content;
    private final String description;
    private final String text;
    /**
     * The picture itself for shareType 1, and otherwise the link's thumbnail; either way it is
     * scaled to 150 by 150 pixels.
     */
    private final Bitmap bitmap;
    /**
     * Base64 picture data, optionally with a data-URL header; everything up to the first comma is
     * cut before decoding.
     */
    private final String base64;
    /**
     * Picture address, loaded with Glide only when neither bitmap nor base64 yields a bitmap.
     */
    private final String image;
    /**
     * Only 1 means a picture share; 0, the default, and every other value lead to a link or text
     * share.
     */
    private final int shareType;
    private final PosterCard poster;
    private final PosterCard card;

    /**
     * Copies each builder field by reference, so setter calls made on the builder after build do
     * not reach this instance.
     */
    private ShareParams(Builder builder) {
        appId = builder.appId;
        title = builder.title;
        url = builder.url;
        content = builder.content;
        description = builder.description;
        text = builder.text;
        bitmap = builder.bitmap;
        base64 = builder.base64;
        image = builder.image;
        shareType = builder.shareType;
        poster = builder.poster;
        card = builder.card;
    }

    public String getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getBase64() {
        return base64;
    }

    public String getImage() {
        return image;
    }

    public int getShareType() {
        return shareType;
    }

    public PosterCard getPoster() {
        return poster;
    }

    public PosterCard getCard() {
        return card;
    }

    /**
     * Each setter returns the builder so calls can chain, and build may be called again after more
     * setters, each time giving a separate snapshot.
     */
    public static class Builder {
        private String appId;
        private String title;
        private String url;
        private String content;
        private String description;
        private String text;
        private Bitmap bitmap;
        private String base64;
        private String image;
        private int shareType;
        private PosterCard poster;
        private PosterCard card;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setBase64(String base64) {
            this.base64 = base64;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setShareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder setPoster(PosterCard poster) {
            this.poster = poster;
            return this;
        }

        public Builder setCard(PosterCard card) {
            this.card = card;
            return this;
        }

        public ShareParams build() {
            return new ShareParams(this);
        }
    }
}
