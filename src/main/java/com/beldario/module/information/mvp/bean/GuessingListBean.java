/*
 * Holds a list of guess records as plain mutable fields, with no logic beyond accessors and
 * toString. Every ItemsBean field, including liveId, is a String, so nothing is parsed or
 * range-checked here and each field stays null until it is set.
 */
package com.beldario.module.information.mvp.bean;

import java.util.List;

/**
 * 我的竞猜记录。
 */
public class GuessingListBean {
    /**
     * Null until setItems runs, and getItems hands back this same reference.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + "items=" + items + "}";
    }

    /**
     * 一条竞猜记录：所选、答案与结果。
     */
    public static class ItemsBean {
        /**
         * Kept as a String, while LiveRoomBean ids are int, so matching the two needs a
         * conversion.
         */
        private String liveId;
        private String title;
        private String question;
        private String prize;
        /**
         * userChoice and answer are stored side by side but never compared here, and resultText is
         * held as given rather than derived from them.
         */
        private String userChoice;
        private String answer;
        private String resultText;

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        @Override
        public String toString() {
            // Prints all seven fields by name, and nulls appear as null.
            return getClass().getSimpleName() + "{" + "liveId=" + liveId + ", " + "title=" + title + ", " + "question=" + question + ", " + "prize=" + prize + ", " + "userChoice=" + userChoice + ", " + "answer=" + answer + ", " + "resultText=" + resultText + "}";
        }
    }
}
