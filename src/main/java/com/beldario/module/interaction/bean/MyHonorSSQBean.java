/*
 * Models a personal honor response, with an outer envelope (data, return_msg, return_code) around
 * a summary-plus-records payload. InteractService.listMySsq types its payload as DataBeanX inside
 * BaseResponseN, so on that path only the nested classes are filled. DataBeanX is the type
 * MyHonorSSQView.showMyHonorSummary takes, and its list of DataBean has the element type that
 * showMyRecords takes.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

public class MyHonorSSQBean {


    private DataBeanX data;
    private String return_msg;
    /**
     * Here return_code is an int, whereas SSQRecordListBean declares it as a String, so code
     * handling both envelopes cannot compare the codes the same way.
     */
    private int return_code;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    /**
     * Holds the summary counts historyHit and historyHonor as Strings, together with the page of
     * records selected by listMySsq's page argument.
     */
    public static class DataBeanX {

        private String historyHit;
        private String historyHonor;
        /**
         * Stays null until setData is called, so callers that iterate it without a check fail when
         * the list is absent.
         */
        private List<DataBean> data;

        public String getHistoryHonor() {
            return historyHonor;
        }

        public void setHistoryHonor(String historyHonor) {
            this.historyHonor = historyHonor;
        }

        public String getHistoryHit() {
            return historyHit;
        }

        public void setHistoryHit(String historyHit) {
            this.historyHit = historyHit;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One of the user's own bet records. The red and blue picks are kept as raw strings and
         * are not parsed or validated here.
         */
        public static class DataBean {

            private String name;
            private String betDate;
            private String issue;
            private String betRed;
            private String betBlue;
            private String kjZNum;
            private String kjTNum;
            /**
             * Both int counters start at 0 when not set, so a missing value looks the same as a
             * real zero.
             */
            private int honorNum;
            private int sumLike;

            public String getBetDate() {
                return betDate;
            }

            public void setBetDate(String betDate) {
                this.betDate = betDate;
            }

            public String getBetRed() {
                return betRed;
            }

            public void setBetRed(String betRed) {
                this.betRed = betRed;
            }

            public String getKjTNum() {
                return kjTNum;
            }

            public void setKjTNum(String kjTNum) {
                this.kjTNum = kjTNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }


            public String getBetBlue() {
                return betBlue;
            }

            public void setBetBlue(String betBlue) {
                this.betBlue = betBlue;
            }

            public int getHonorNum() {
                return honorNum;
            }

            public void setHonorNum(int honorNum) {
                this.honorNum = honorNum;
            }

            public int getSumLike() {
                return sumLike;
            }

            public void setSumLike(int sumLike) {
                this.sumLike = sumLike;
            }

            public String getKjZNum() {
                return kjZNum;
            }

            public void setKjZNum(String kjZNum) {
                this.kjZNum = kjZNum;
            }
        }
    }
}
