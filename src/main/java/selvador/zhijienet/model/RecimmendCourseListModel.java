/*
 * Carries course lists for one screen: a recommended list, a hot list, a more list, and a String
 * flag isJobWill. The recommended entries extend SectionEntity from the
 * BaseRecyclerViewAdapterHelper library, so each one carries a header flag and header text set
 * through its only constructor. The hot and more fields hold element types declared in
 * HotCourseListModel and QueryMoreCourseListModel. The toString methods nest, so printing the
 * model prints every entry of each list.
 */
package selvador.zhijienet.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class RecimmendCourseListModel {

    /**
     * Concatenation prints a null list as null, and a list that is set renders through its own
     * toString, which prints each entry. An unset model therefore shows isJobWill='null',
     * recomCurList=null and so on.
     */
    @Override
    public String toString() {
        return "RecimmendCourseListModel{" +
                "isJobWill='" + isJobWill + '\'' +
                ", recomCurList=" + recomCurList +
                ", hotCurList=" + hotCurList +
                ", moreCurList=" + moreCurList +
                '}';
    }

    /**
     * isJobWill is a String flag, so compare it with equals, not ==. Check for null first, since
     * it stays null until set.
     */
    private String isJobWill;
    private List<RecomCurListBean> recomCurList;
    /**
     * The element types come from HotCourseListModel and QueryMoreCourseListModel, so the setters
     * only accept lists of those types.
     */
    private List<HotCourseListModel.HotCurListBean> hotCurList;
    private List<QueryMoreCourseListModel.MoreCurListBean> moreCurList;



    public String getIsJobWill() {
        return isJobWill;
    }

    public void setIsJobWill(String isJobWill) {
        this.isJobWill = isJobWill;
    }

    public List<RecomCurListBean> getRecomCurList() {
        return recomCurList;
    }

    public void setRecomCurList(List<RecomCurListBean> recomCurList) {
        this.recomCurList = recomCurList;
    }

    public List<HotCourseListModel.HotCurListBean> getHotCurList() {
        return hotCurList;
    }

    public void setHotCurList(List<HotCourseListModel.HotCurListBean> hotCurList) {
        this.hotCurList = hotCurList;
    }

    public List<QueryMoreCourseListModel.MoreCurListBean> getMoreCurList() {
        return moreCurList;
    }

    public void setMoreCurList(List<QueryMoreCourseListModel.MoreCurListBean> moreCurList) {
        this.moreCurList = moreCurList;
    }

    /**
     * Extends SectionEntity as a raw type. The superclass keeps the header flag and header text
     * passed through the constructor below.
     */
    public static class RecomCurListBean extends SectionEntity {
        @Override
        public String toString() {
            return "RecomCurListBean{" +
                    "curName='" + curName + '\'' +
                    ", curPic='" + curPic + '\'' +
                    ", classesNum=" + classesNum +
                    ", modality='" + modality + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", curPrice=" + curPrice +
                    ", buyCount=" + buyCount +
                    '}';
        }

        /**
         * This is the only constructor, so new RecomCurListBean() does not compile. Every instance
         * must state whether it is a header, for example by passing false for a plain course row.
         */
        public RecomCurListBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        private String curName;
        private String curPic;
        private int classesNum;
        private String modality;
        private String uuid;
        /**
         * Prices are doubles, so decimal sums may be inexact: 0.1 + 0.2 gives 0.30000000000000004.
         * toString prints a whole price such as 10 as 10.0.
         */
        private double curPrice;
        private int buyCount;

        public String getCurName() {
            return curName;
        }

        public void setCurName(String curName) {
            this.curName = curName;
        }

        public String getCurPic() {
            return curPic;
        }

        public void setCurPic(String curPic) {
            this.curPic = curPic;
        }

        public int getClassesNum() {
            return classesNum;
        }

        public void setClassesNum(int classesNum) {
            this.classesNum = classesNum;
        }

        public String getModality() {
            return modality;
        }

        public void setModality(String modality) {
            this.modality = modality;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public double getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(double curPrice) {
            this.curPrice = curPrice;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }
    }

    /**
     * Static nested bean with the same fields as MoreCurListBean below. Both toString methods
     * print buyCount first and curPrice last.
     */
    public static class HotCurListBean {

        @Override
        public String toString() {
            return "HotCurListBean{" +
                    "buyCount=" + buyCount +
                    ", curName='" + curName + '\'' +
                    ", curPic='" + curPic + '\'' +
                    ", modality='" + modality + '\'' +
                    ", classesNum=" + classesNum +
                    ", uuid='" + uuid + '\'' +
                    ", colCount=" + colCount +
                    ", curPrice=" + curPrice +
                    '}';
        }

        private int buyCount;
        private String curName;
        private String curPic;
        private String modality;
        private int classesNum;
        private String uuid;
        /**
         * colCount and buyCount are separate ints. Neither is derived from the other, and both
         * read 0 until set.
         */
        private int colCount;
        private double curPrice;

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public String getCurName() {
            return curName;
        }

        public void setCurName(String curName) {
            this.curName = curName;
        }

        public String getCurPic() {
            return curPic;
        }

        public void setCurPic(String curPic) {
            this.curPic = curPic;
        }

        public String getModality() {
            return modality;
        }

        public void setModality(String modality) {
            this.modality = modality;
        }

        public int getClassesNum() {
            return classesNum;
        }

        public void setClassesNum(int classesNum) {
            this.classesNum = classesNum;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getColCount() {
            return colCount;
        }

        public void setColCount(int colCount) {
            this.colCount = colCount;
        }

        public double getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(double curPrice) {
            this.curPrice = curPrice;
        }
    }

    /**
     * Static nested bean holding the same course properties as HotCurListBean, with its own copies
     * of each field and accessor.
     */
    public static class MoreCurListBean {
        @Override
        public String toString() {
            return "MoreCurListBean{" +
                    "buyCount=" + buyCount +
                    ", curName='" + curName + '\'' +
                    ", curPic='" + curPic + '\'' +
                    ", modality='" + modality + '\'' +
                    ", classesNum=" + classesNum +
                    ", uuid='" + uuid + '\'' +
                    ", colCount=" + colCount +
                    ", curPrice=" + curPrice +
                    '}';
        }

        private int buyCount;
        private String curName;
        private String curPic;
        private String modality;
        private int classesNum;
        private String uuid;
        private int colCount;
        /**
         * curPrice is a double, so a price of 19.9 prints as curPrice=19.9 and a price of 20
         * prints as curPrice=20.0.
         */
        private double curPrice;

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public String getCurName() {
            return curName;
        }

        public void setCurName(String curName) {
            this.curName = curName;
        }

        public String getCurPic() {
            return curPic;
        }

        public void setCurPic(String curPic) {
            this.curPic = curPic;
        }

        public String getModality() {
            return modality;
        }

        public void setModality(String modality) {
            this.modality = modality;
        }

        public int getClassesNum() {
            return classesNum;
        }

        public void setClassesNum(int classesNum) {
            this.classesNum = classesNum;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getColCount() {
            return colCount;
        }

        public void setColCount(int colCount) {
            this.colCount = colCount;
        }

        public double getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(double curPrice) {
            this.curPrice = curPrice;
        }
    }
}
