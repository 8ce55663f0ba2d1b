/*
 * Holds a list of hot-search words, each wrapped in a WordBean; SearchPresenter passes it to the
 * search view from both of its hot-word requests.
 */
package com.beldario.module.information.mvp.bean;

import java.util.ArrayList;

public class HotSearchTextBean {
    /**
     * Starts as an empty list, so getItems returns a non-null list until setItems replaces it.
     */
    ArrayList<WordBean> items = new ArrayList<>();

    public ArrayList<WordBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<WordBean> items) {
        this.items = items;
    }

    public class WordBean {
        String word;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
