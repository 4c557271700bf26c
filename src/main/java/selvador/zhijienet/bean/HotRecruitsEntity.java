/*
 * Wraps a list of hot recruitment entries, each a plain bean of string, int and boolean fields
 * with matching getters and setters. Values are stored and returned unchanged; nothing here parses
 * dates, times or salary text. toString on both classes builds a readable dump of the contents.
 */
package selvador.zhijienet.bean;

import java.util.List;

public class HotRecruitsEntity {
    /**
     * Concatenating the list calls its toString, so each bean prints with its own fields; a null
     * list prints as "null".
     */
    @Override
    public String toString() {
        return "HotRecruitsEntity{" +
                "hotRecruits=" + hotRecruits +
                '}';
    }

    /**
     * Null until setHotRecruits is called.
     */
    private List<HotRecruitsBean> hotRecruits;

    /**
     * Returns the stored reference, so changes made through it alter this entity's list.
     */
    public List<HotRecruitsBean> getHotRecruits() {
        return hotRecruits;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setHotRecruits(List<HotRecruitsBean> hotRecruits) {
        this.hotRecruits = hotRecruits;
    }

    /**
     * Static nested, so instances need no outer HotRecruitsEntity object.
     */
    public static class HotRecruitsBean {
        /**
         * Lists all nineteen fields; string values are wrapped in single quotes, while int and
         * boolean values are not.
         */
        @Override
        public String toString() {
            return "HotRecruitsBean{" +
                    "workAddr='" + workAddr + '\'' +
                    ", workEndDate='" + workEndDate + '\'' +
                    ", workStartTime='" + workStartTime + '\'' +
                    ", workStartDate='" + workStartDate + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", demandDesc='" + demandDesc + '\'' +
                    ", workEndTime='" + workEndTime + '\'' +
                    ", workAddrName='" + workAddrName + '\'' +
                    ", salaryType=" + salaryType +
                    ", salary='" + salary + '\'' +
                    ", status=" + status +
                    ", salaryUnit='" + salaryUnit + '\'' +
                    ", validDate='" + validDate + '\'' +
                    ", detailAddr='" + detailAddr + '\'' +
                    ", isHot=" + isHot +
                    ", workTime=" + workTime +
                    ", isNoData=" + isNoData +
                    ", height=" + height +
                    ", type='" + type + '\'' +
                    '}';
        }

        /**
         * Stored as an int rather than a boolean; 0 when never set.
         */
        private int isHot;
        /**
         * String fields stay null when unset and are kept exactly as given.
         */
        private String workAddr;
        private String workEndDate;
        private String workStartTime;
        private String workStartDate;
        private String uuid;
        private String demandDesc;
        private String workEndTime;
        private String workAddrName;
        /**
         * Numeric code kept apart from the salary text; its values are not interpreted here.
         */
        private int salaryType;
        /**
         * Held as text, so no numeric parsing or rounding happens in this class.
         */
        private String salary;
        private int status;
        private String salaryUnit;
        private String validDate;
        private String detailAddr;
        /**
         * Numeric, while the start and end dates and times beside it are strings.
         */
        private int workTime;
        /**
         * Explicitly false by default, the same as an unset boolean field would be.
         */
        private boolean isNoData = false;
        /**
         * 0 until setHeight is called.
         */
        private int height;
        private String type;

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getWorkTime() {
            return workTime;
        }

        public void setWorkTime(int workTime) {
            this.workTime = workTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * JavaBean naming gives this getter and setNoData the property name noData, not isNoData.
         */
        public boolean isNoData() {
            return isNoData;
        }

        public void setNoData(boolean noData) {
            isNoData = noData;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        public String getSalaryUnit() {
            return salaryUnit;
        }

        public void setSalaryUnit(String salaryUnit) {
            this.salaryUnit = salaryUnit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSalaryType() {
            return salaryType;
        }

        public void setSalaryType(int salaryType) {
            this.salaryType = salaryType;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getWorkAddr() {
            return workAddr;
        }

        public void setWorkAddr(String workAddr) {
            this.workAddr = workAddr;
        }

        public String getWorkEndDate() {
            return workEndDate;
        }

        public void setWorkEndDate(String workEndDate) {
            this.workEndDate = workEndDate;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(String workStartTime) {
            this.workStartTime = workStartTime;
        }

        public String getWorkStartDate() {
            return workStartDate;
        }

        public void setWorkStartDate(String workStartDate) {
            this.workStartDate = workStartDate;
        }

        /**
         * Any string is accepted; no format or uniqueness check happens here.
         */
        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDemandDesc() {
            return demandDesc;
        }

        public void setDemandDesc(String demandDesc) {
            this.demandDesc = demandDesc;
        }

        public String getWorkEndTime() {
            return workEndTime;
        }

        public void setWorkEndTime(String workEndTime) {
            this.workEndTime = workEndTime;
        }

        public String getWorkAddrName() {
            return workAddrName;
        }

        /**
         * Like every setter here, it assigns without checks, so null and empty strings pass
         * through.
         */
        public void setWorkAddrName(String workAddrName) {
            this.workAddrName = workAddrName;
        }
    }
}
