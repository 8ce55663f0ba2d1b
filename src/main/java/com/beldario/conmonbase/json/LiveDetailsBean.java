/*
 * Holds a page of live entries, with each entry parsed into ItemsBean by field name. Because the
 * list view, the detail view and the guessing questions all share ItemsBean, each payload fills
 * only the fields it carries. The rest stay null, 0 or false. Getters and setters only read and
 * replace values.
 */
package com.beldario.conmonbase.json;

import java.util.List;

/**
 * 直播历史列表。
 */
public class LiveDetailsBean {
    /**
     * Null rather than empty when the JSON has no items key.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 直播条目：历史直播列表项、直播详情和竞猜题目共用这一个结构。
     */
    public static class ItemsBean {
        /**
         * One structure for three payloads, so a quiz entry usually leaves title and img unset,
         * and a history entry leaves question and options unset.
         */
        private int id;
        private String title;
        private String introduction;
        /**
         * img and imageUrl are separate fields; each is filled only from its own key.
         */
        private String img;
        private String imageUrl;
        private String url;
        /**
         * The JSON key is isLive; the accessors isIsLive and setIsLive keep the field name as it
         * is, so renaming the field would change the key it reads.
         */
        private boolean isLive;
        private String time;
        private int pageView;
        private int share;
        private int thumbUp;
        /**
         * False when absent.
         */
        private boolean canThumbUp;
        /**
         * An int, 0 when absent; no unit is set in this class.
         */
        private int leftTime;
        private String question;
        private String prize;
        /**
         * Null when the entry carries no options.
         */
        private List<OptionsBean> options;
        private String userChoice;
        private String answer;
        private String resultText;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns false for a missing key, the same as an explicit false.
         */
        public boolean isIsLive() {
            return isLive;
        }

        public void setIsLive(boolean isLive) {
            this.isLive = isLive;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(int thumbUp) {
            this.thumbUp = thumbUp;
        }

        /**
         * A missing key reads as false, the same as an explicit false.
         */
        public boolean isCanThumbUp() {
            return canThumbUp;
        }

        public void setCanThumbUp(boolean canThumbUp) {
            this.canThumbUp = canThumbUp;
        }

        /**
         * Returns 0 both when the key is absent and when it is truly zero.
         */
        public int getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(int leftTime) {
            this.leftTime = leftTime;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        /**
         * Returns the stored list itself, so marking selk on an option changes this entry.
         */
        public List<OptionsBean> getOptions() {
            return options;
        }

        /**
         * Stores the given reference without copying it.
         */
        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public String getUserChoice() {
            return userChoice;
        }

        public void setUserChoice(String userChoice) {
            this.userChoice = userChoice;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getResultText() {
            return resultText;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        /**
         * 竞猜选项：option 选项字母，content 内容；selk 为本地的选中标记。
         */
        public static class OptionsBean {
            /**
             * Holds the option letter; the content field carries the text shown.
             */
            private String option;
            private String content;
            /**
             * Not sent by the server, so it starts false and every option begins unselected; a
             * selk key in the JSON would still be read.
             */
            private boolean selk;

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isSelk() {
                return selk;
            }

            /**
             * Only changes this flag, so keeping a single option selected is up to the caller.
             */
            public void setSelk(boolean selk) {
                this.selk = selk;
            }
        }
    }
}
