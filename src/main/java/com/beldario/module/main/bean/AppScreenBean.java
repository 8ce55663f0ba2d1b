/*
 * Wraps one nested screen record that holds a name and an address string; there is no list, only
 * one optional object.
 */
package com.beldario.module.main.bean;

/**
 * 闪屏图（queryFlashScreen）：screen 的 name 变了才下载新图。
 */
public class AppScreenBean {
    /**
     * Null until setScreen runs, so getScreen().getName() needs a null check first.
     */
    private ScreenBean screen;

    public ScreenBean getScreen() {
        return screen;
    }

    public void setScreen(ScreenBean screen) {
        this.screen = screen;
    }

    /**
     * 闪屏图的名称和地址。
     */
    public static class ScreenBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
