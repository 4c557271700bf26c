/*
 * Holds a list of MyCollectBean entries, each value stored and returned unchanged by plain getters
 * and setters. Nothing validates or converts a value, and ints read 0 until set.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryMineCollectCourseModel {

    private List<MyCollectBean> myCollect;

    public List<MyCollectBean> getMyCollect() {
        return myCollect;
    }

    public void setMyCollect(List<MyCollectBean> myCollect) {
        this.myCollect = myCollect;
    }

    public static class MyCollectBean {

        /**
         * curName, curPrice and modality are ints, while classesNum is a String. CurListBean in
         * QueryAgencyPublishCourseListModel carries the same names with other types, so values
         * moved between the two need conversion.
         */
        private int curName;
        private String classesNum;
        private int curPrice;
        private int modality;
        /**
         * pic is typed Object, so callers check its runtime type before treating it as text. It is
         * null until set.
         */
        private Object pic;
        private String uuid;

        public int getCurName() {
            return curName;
        }

        public void setCurName(int curName) {
            this.curName = curName;
        }

        public String getClassesNum() {
            return classesNum;
        }

        public void setClassesNum(String classesNum) {
            this.classesNum = classesNum;
        }

        public int getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(int curPrice) {
            this.curPrice = curPrice;
        }

        public int getModality() {
            return modality;
        }

        public void setModality(int modality) {
            this.modality = modality;
        }

        public Object getPic() {
            return pic;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
