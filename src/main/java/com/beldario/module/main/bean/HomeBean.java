/*
 * Plain data holder with public fields and no accessors: articles, map points and tags are read
 * and written directly, and each list is null when its key is missing.
 */
package com.beldario.module.main.bean;

import java.util.List;

public class HomeBean {
    public List<Article> articles;
    public List<MapItem> maps;
    public List<TagItem> tags;

    public static class Article {
        public String desc;
        public int id;
        public boolean isLive;
        public String link;
        public String pic;
        public String time;
        public String title;
        public int type;
        
        public int categoryIds;
        public int configIds;
        public int vIds;
    }

    public static class MapItem {
        public String id;
        /**
         * Missing coordinates default to 0.0, which is a valid position rather than a marker of
         * absence.
         */
        public double latitude;
        public double longitude;
        public String name;
    }

    public static class TagItem {
        public int id;
        public String img;
        public String link;
        public int num;
        public String title;
        public int type;
    }
}
