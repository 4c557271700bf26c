/*
 * Wraps one list of course beans, each holding a name, a picture string and a class time. Setters
 * store values unchanged, and the list stays null until setMyCurList is called.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryOnlineOrOfflineCourseListModel {

    private List<MyCurListBean> myCurList;

    public List<MyCurListBean> getMyCurList() {
        return myCurList;
    }

    public void setMyCurList(List<MyCurListBean> myCurList) {
        this.myCurList = myCurList;
    }

    public static class MyCurListBean {
        /**
         * Typed as Object, so it keeps whatever value was set, and a reader must check its type
         * before casting.
         */
        private Object classTime;
        private String curName;
        private String curPic;

        public String getCurName() {
            return curName;
        }

        public void setCurName(String curName) {
            this.curName = curName;
        }

        public Object getClassTime() {
            return classTime;
        }

        public void setClassTime(Object classTime) {
            this.classTime = classTime;
        }

        public String getCurPic() {
            return curPic;
        }

        public void setCurPic(String curPic) {
            this.curPic = curPic;
        }
    }
}
