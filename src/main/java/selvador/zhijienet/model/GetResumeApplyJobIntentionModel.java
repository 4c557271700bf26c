/*
 * Wraps a single BusTalentJobwillBean record that holds string fields, three int codes and their
 * string name counterparts, exposed only through getters and setters. Neither class overrides
 * toString, so printing either shows the default class-name-and-hash form rather than field
 * values. The outer model holds a null record until setBusTalentJobwill supplies one, and the
 * getter returns that same object, not a copy.
 */
package selvador.zhijienet.model;

public class GetResumeApplyJobIntentionModel {
    private BusTalentJobwillBean busTalentJobwill;

    public BusTalentJobwillBean getBusTalentJobwill() {
        return busTalentJobwill;
    }

    public void setBusTalentJobwill(BusTalentJobwillBean busTalentJobwill) {
        this.busTalentJobwill = busTalentJobwill;
    }

    /**
     * Flat record with no logic; each setter only overwrites its own field.
     */
    public static class BusTalentJobwillBean {
        private String cityAddress;
        private String arrivalTimeName;
        /**
         * Typed as Object, so the accessors accept and return any value. Callers have to check the
         * runtime type or cast before using it as a number or a string.
         */
        private Object id;
        private String uuid;
        private String resumeUUID;
        private String wishAddress;
        private String wishBigTrade;
        private String wishPost;
        /**
         * wishSalary, type and arrivalTime are primitive ints that read as 0 until set, so an
         * unset value cannot be told apart from an explicit 0. The matching wishSalaryName,
         * typeName and arrivalTimeName strings are stored separately, and setting a code does not
         * update its name.
         */
        private int wishSalary;
        private int type;
        private int arrivalTime;
        private String wishSalaryName;
        private String typeName;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getResumeUUID() {
            return resumeUUID;
        }

        public void setResumeUUID(String resumeUUID) {
            this.resumeUUID = resumeUUID;
        }

        public String getWishAddress() {
            return wishAddress;
        }

        public void setWishAddress(String wishAddress) {
            this.wishAddress = wishAddress;
        }

        public String getWishBigTrade() {
            return wishBigTrade;
        }

        public void setWishBigTrade(String wishBigTrade) {
            this.wishBigTrade = wishBigTrade;
        }

        public String getWishPost() {
            return wishPost;
        }

        public void setWishPost(String wishPost) {
            this.wishPost = wishPost;
        }

        public int getWishSalary() {
            return wishSalary;
        }

        public void setWishSalary(int wishSalary) {
            this.wishSalary = wishSalary;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(int arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getWishSalaryName() {
            return wishSalaryName;
        }

        public void setWishSalaryName(String wishSalaryName) {
            this.wishSalaryName = wishSalaryName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getArrivalTimeName() {
            return arrivalTimeName;
        }

        public void setArrivalTimeName(String arrivalTimeName) {
            this.arrivalTimeName = arrivalTimeName;
        }

        public String getCityAddress() {
            return cityAddress;
        }

        public void setCityAddress(String cityAddress) {
            this.cityAddress = cityAddress;
        }
    }
}
