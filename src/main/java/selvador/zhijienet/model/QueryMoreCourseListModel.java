/*
 * Holds one row of a sectioned course list. The SectionEntity base class from the adapter library
 * carries whether the row is a header and what its header text is, and this subclass adds a list
 * of course beans for the row. The nested MoreCurListBean has no logic: each getter returns what
 * the matching setter last stored.
 */
package selvador.zhijienet.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class QueryMoreCourseListModel extends SectionEntity{
    private List<MoreCurListBean> moreCurList;

    /**
     * This is the only constructor, so the header flag and title are fixed when the row is
     * created. The course list starts null and is filled afterwards through setMoreCurList.
     */
    public QueryMoreCourseListModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public List<MoreCurListBean> getMoreCurList() {
        return moreCurList;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show through getMoreCurList;
     * null is stored and returned as is.
     */
    public void setMoreCurList(List<MoreCurListBean> moreCurList) {
        this.moreCurList = moreCurList;
    }

    public static class MoreCurListBean {
        /**
         * buyCount, classesNum and colCount are ints that read 0 until set, so an unset count
         * looks the same as a real 0.
         */
        private int buyCount;
        private int classesNum;
        private int colCount;
        private String curName;
        private String curPic;
        /**
         * Held as a double, so a value such as 19.9 is kept as the nearest binary fraction;
         * rounding for display is left to the caller.
         */
        private double curPrice;
        private String modality;
        private String uuid;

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
