/*
 * Wraps one list of course summaries, each carrying counts, a display name, an image path, a
 * format label, an identifier and a price. The outer class only holds and hands back the list; the
 * inner bean is a set of independent fields with getters and setters and no logic, so ordering,
 * such as the falling buyCount in the sample, is whatever the source supplied.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 相似课程列表
 */

public class HotCourseListModel {

    /**
     * hotCurList : [{"buyCount":4,"curName":"课程1","curPic":"image/null","modality":"视频","classesNum":10,"uuid":"02e79433-0081-458b-80a8-09a6b8d5a3d5","colCount":0,"curPrice":1},{"buyCount":3,"curName":"课程2","curPic":"image/null","modality":"视频","classesNum":10,"uuid":"0bcd8334-583e-44a1-a165-e51e958e650a","colCount":0,"curPrice":2},{"buyCount":2,"curName":"课程3","curPic":"image/null","modality":"视频","classesNum":10,"uuid":"1f147312-9d11-4563-ab8b-9f6d4001a6eb","colCount":0,"curPrice":3},{"buyCount":1,"curName":"课程4","curPic":"image/null","modality":"视频","classesNum":10,"uuid":"23bc1069-c161-47ed-a47e-8b7d2557b5c0","colCount":0,"curPrice":4}]
     */

    private List<HotCurListBean> hotCurList;

    /**
     * Returns null until setHotCurList is called, so callers iterating it should check for that.
     */
    public List<HotCurListBean> getHotCurList() {
        return hotCurList;
    }

    public void setHotCurList(List<HotCurListBean> hotCurList) {
        this.hotCurList = hotCurList;
    }

    /**
     * Each field is independent; no method cross-checks buyCount, colCount or classesNum against
     * one another.
     */
    public static class HotCurListBean {
        /**
         * buyCount : 4
         * curName : 课程1
         * curPic : image/null
         * modality : 视频
         * classesNum : 10
         * uuid : 02e79433-0081-458b-80a8-09a6b8d5a3d5
         * colCount : 0
         * curPrice : 1.0
         */

        private int buyCount;
        private String curName;
        /**
         * Stored as given with no prefix or check, so turning it into a full image address is left
         * to the caller.
         */
        private String curPic;
        private String modality;
        private int classesNum;
        private String uuid;
        private int colCount;
        /**
         * A double, so a whole-number price like 1 in the sample reads back as 1.0, and display
         * code must format it to avoid binary fractions on values such as 0.1.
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
