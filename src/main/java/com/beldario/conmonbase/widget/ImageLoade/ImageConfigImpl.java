package com.beldario.conmonbase.widget.ImageLoade;

import android.widget.ImageView;

/**
 * What ImageLoader should load and how: the source (a URL or a drawable resource), the target
 * view, the placeholder and the optional round, blur, staggered and fixed-height treatments.
 * Built with builder().
 */
public class ImageConfigImpl {
    final String url;
    final int resource;
    final boolean isResource;
    final ImageView imageView;
    final int placeholder;
    final boolean round;
    final boolean blur;
    final int blurValue;
    final boolean stag;
    final boolean quan;
    final int imgHig;

    private ImageConfigImpl(Builder builder) {
        url = builder.url;
        resource = builder.resource;
        isResource = builder.isResource;
        imageView = builder.imageView;
        placeholder = builder.placeholder;
        round = builder.round;
        blur = builder.blur;
        blurValue = builder.blurValue;
        stag = builder.stag;
        quan = builder.quan;
        imgHig = builder.imgHig;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private int resource;
        private boolean isResource;
        private ImageView imageView;
        private int placeholder;
        private boolean round;
        private boolean blur;
        private int blurValue;
        private boolean stag;
        private boolean quan;
        private int imgHig;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** The drawable resource to show; used when isResource(true). */
        public Builder setResource(int resource) {
            this.resource = resource;
            return this;
        }

        /** true loads setResource's drawable instead of the URL. */
        public Builder isResource(boolean isResource) {
            this.isResource = isResource;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /** Shown while loading and when the load fails; 0 for none. */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /** Crops the picture to a circle. */
        public Builder setRound(boolean round) {
            this.round = round;
            return this;
        }

        /** Blurs the picture by blurValue. */
        public Builder setBlur(boolean blur) {
            this.blur = blur;
            return this;
        }

        public Builder blurValue(int blurValue) {
            this.blurValue = blurValue;
            return this;
        }

        /** For staggered grids: the view's height follows the picture's ratio at the view's width. */
        public Builder setStag(boolean stag) {
            this.stag = stag;
            return this;
        }

        /** Gives the view the fixed height setImgHig and crops the picture to fill it. */
        public Builder setQuan(boolean quan) {
            this.quan = quan;
            return this;
        }

        /** Height in px used with setQuan. */
        public Builder setImgHig(int imgHig) {
            this.imgHig = imgHig;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
