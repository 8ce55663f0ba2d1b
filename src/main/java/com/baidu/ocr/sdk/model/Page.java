package com.baidu.ocr.sdk.model;

import java.util.List;

public class Page extends TextItem {
    /**
     * Created here, so getLayout never returns null; callers fill it in place.
     */
    private Layout layout = new Layout();
    private List<Block> blocks;
    private List<Line> lines;

    public Layout getLayout() {
        return layout;
    }


    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    /**
     * Line holds its own text and layout and does not extend TextItem.
     */
    public static class Line {
        private Layout layout = new Layout();
        private String text;

        public void setText(String text) {
            this.text = text;
        }

        public Layout getLayout() {
            return layout;
        }
    }
}
