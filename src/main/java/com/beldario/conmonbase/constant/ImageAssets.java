package com.beldario.conmonbase.constant;

/**
 * 随应用打包在assets/img下的图片。
 */
public class ImageAssets {

    public static class Names {
        /**
         * File names under assets/img that WebViewUitil serves locally in place of the web
         * page's copies; this build ships none.
         */
        public static final String[] alt = {};
    }
}
