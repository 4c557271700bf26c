/*
 * Wraps a list of SignPageBean entries, each a mix of two int fields and four string fields, with
 * plain accessors and no logic. The list stays null until setSignPage is called, and the getter
 * returns it uncopied.
 */
package selvador.zhijienet.model;

import java.util.List;

public class GetSignDetailModel {
    private List<SignPageBean> signPage;

    public List<SignPageBean> getSignPage() {
        return signPage;
    }

    public void setSignPage(List<SignPageBean> signPage) {
        this.signPage = signPage;
    }

    public static class SignPageBean {
        private int isSign;
        private String monthDay;
        /**
         * The upper-case field names are kept as they stand, and the accessors follow them as
         * getUUID/setUUID and getID/setID. Any code that matches properties by name must use these
         * exact spellings.
         */
        private String UUID;
        private int ID;
        private String hourMinute;
        /**
         * Stored as a string, separately from the int isSign; setting one does not change the
         * other.
         */
        private String isSignTime;

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public String getMonthDay() {
            return monthDay;
        }

        public void setMonthDay(String monthDay) {
            this.monthDay = monthDay;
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

        public String getHourMinute() {
            return hourMinute;
        }

        public void setHourMinute(String hourMinute) {
            this.hourMinute = hourMinute;
        }

        public String getIsSignTime() {
            return isSignTime;
        }

        public void setIsSignTime(String isSignTime) {
            this.isSignTime = isSignTime;
        }
    }
}
