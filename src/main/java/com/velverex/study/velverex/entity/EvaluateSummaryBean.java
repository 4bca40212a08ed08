/*
 * Holds a rating summary nested under a summary object: SummaryBean carries a good rate, resource
 * id, total count and one count per star level from 0 to 5, with plain accessors and no checks.
 */
package com.velverex.study.velverex.entity;

import com.google.gson.annotations.SerializedName;

public class EvaluateSummaryBean {

    private SummaryBean summary;

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public static class SummaryBean {

        /**
         * goodRate is stored as received and is never computed from the star counts here.
         */
        private double goodRate;
        private int resourceId;
        //1星
        @SerializedName("1")
        private int star1Count;
        //2星
        @SerializedName("2")
        private int star2Count;
        //3星
        @SerializedName("3")
        private int star3Count;
        //4星
        @SerializedName("4")
        private int star4Count;
        //5星
        @SerializedName("5")
        private int star5Count;
        //0星
        @SerializedName("0")
        private int star0Count;
        /**
         * totalCount is also taken as given: with counts 3, 1 and 2 for five, four and one star,
         * nothing here checks that totalCount is 6.
         */
        private int totalCount;

        public double getGoodRate() {
            return goodRate;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getStar0Count() {
            return star0Count;
        }

        public int getStar1Count() {
            return star1Count;
        }

        public int getStar2Count() {
            return star2Count;
        }

        public int getStar3Count() {
            return star3Count;
        }

        public int getStar4Count() {
            return star4Count;
        }

        public int getStar5Count() {
            return star5Count;
        }

        public void setGoodRate(double goodRate) {
            this.goodRate = goodRate;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setStar0Count(int star0Count) {
            this.star0Count = star0Count;
        }

        public void setStar1Count(int star1Count) {
            this.star1Count = star1Count;
        }

        public void setStar2Count(int star2Count) {
            this.star2Count = star2Count;
        }

        public void setStar3Count(int star3Count) {
            this.star3Count = star3Count;
        }

        public void setStar4Count(int star4Count) {
            this.star4Count = star4Count;
        }

        public void setStar5Count(int star5Count) {
            this.star5Count = star5Count;
        }
    }
}
