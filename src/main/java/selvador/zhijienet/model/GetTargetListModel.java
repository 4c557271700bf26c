/*
 * Wraps a list of TargetListBean entries, each combining three int fields with seven string
 * fields, through plain getters and setters. Both classes override toString, and the outer one
 * delegates to the list. Printing the model therefore renders every entry, or "targetList=null"
 * before a list is set.
 */
package selvador.zhijienet.model;

import java.util.List;

public class GetTargetListModel {
    /**
     * The getter returns this list object itself, so edits made through it are visible in the
     * model.
     */
    private List<TargetListBean> targetList;

    @Override
    public String toString() {
        return "GetTargetListModel{" +
                "targetList=" + targetList +
                '}';
    }

    public List<TargetListBean> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<TargetListBean> targetList) {
        this.targetList = targetList;
    }

    public static class TargetListBean {
        private int isSign;
        private String claParentCode;
        private String claDetails;
        /**
         * targetUUID and UUID are separate strings with their own accessors; setting one leaves
         * the other unchanged.
         */
        private String targetUUID;
        private String claCode;
        /**
         * The upper-case names UUID and ID are used as they stand, giving the accessors
         * getUUID/setUUID and getID/setID.
         */
        private String UUID;
        private int ID;
        private String claName;
        /**
         * isSign, ID and monthSignNum are primitive ints, so an entry with these unset reads and
         * prints them as 0.
         */
        private int monthSignNum;
        private String appUserUUID;

        @Override
        public String toString() {
            // int fields print bare while String fields are quoted. A fresh entry therefore starts
            // as isSign=0, claParentCode='null', and later shows ID=0 and monthSignNum=0.
            return "TargetListBean{" +
                    "isSign=" + isSign +
                    ", claParentCode='" + claParentCode + '\'' +
                    ", claDetails='" + claDetails + '\'' +
                    ", targetUUID='" + targetUUID + '\'' +
                    ", claCode='" + claCode + '\'' +
                    ", UUID='" + UUID + '\'' +
                    ", ID=" + ID +
                    ", claName='" + claName + '\'' +
                    ", monthSignNum=" + monthSignNum +
                    ", appUserUUID='" + appUserUUID + '\'' +
                    '}';
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public String getClaParentCode() {
            return claParentCode;
        }

        public void setClaParentCode(String claParentCode) {
            this.claParentCode = claParentCode;
        }

        public String getClaDetails() {
            return claDetails;
        }

        public void setClaDetails(String claDetails) {
            this.claDetails = claDetails;
        }

        public String getTargetUUID() {
            return targetUUID;
        }

        public void setTargetUUID(String targetUUID) {
            this.targetUUID = targetUUID;
        }

        public String getClaCode() {
            return claCode;
        }

        public void setClaCode(String claCode) {
            this.claCode = claCode;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getClaName() {
            return claName;
        }

        public void setClaName(String claName) {
            this.claName = claName;
        }

        public int getMonthSignNum() {
            return monthSignNum;
        }

        public void setMonthSignNum(int monthSignNum) {
            this.monthSignNum = monthSignNum;
        }

        public String getAppUserUUID() {
            return appUserUUID;
        }

        public void setAppUserUUID(String appUserUUID) {
            this.appUserUUID = appUserUUID;
        }
    }
}
