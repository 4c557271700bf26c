/*
 * Holds one query result as plain state: a list of CurListBean entries and a single CpyDetailBean,
 * each nested bean being a set of private fields with matching getters and setters. No method
 * computes anything. Every setter stores its argument as given and every getter returns the stored
 * value, so no call order is required. A getter called before its setter yields null for reference
 * fields and 0 or 0.0 for primitive ones, and the nested classes are static, so they can be
 * created without an outer instance.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryAgencyPublishCourseListModel {


    /**
     * getCurList hands back this same list reference, not a copy, so changes a caller makes to the
     * returned list show up in this model. It stays null until setCurList is called.
     */
    private List<CurListBean> curList;
    /**
     * Stays null until setCpyDetail runs, since nothing here builds a default, so callers reading
     * nested values must check it first.
     */
    private CpyDetailBean cpyDetail;

    public CpyDetailBean getCpyDetail() {
        return cpyDetail;
    }

    public void setCpyDetail(CpyDetailBean cpyDetail) {
        this.cpyDetail = cpyDetail;
    }

    public List<CurListBean> getCurList() {
        return curList;
    }

    public void setCurList(List<CurListBean> curList) {
        this.curList = curList;
    }

    /**
     * The fields typed Object (summary, orgSumm, address, curCount and cpyPic) accept any value,
     * so a reader must check the runtime type before casting. The String fields keep text exactly
     * as set, including null.
     */
    public static class CpyDetailBean {

        private Object summary;
        private Object orgSumm;
        private String linkTel;
        private String cpyName;
        private Object address;
        private Object curCount;
        private String province;
        private String uuid;
        private String district;
        private Object cpyPic;
        private String city;

        public Object getSummary() {
            return summary;
        }

        public void setSummary(Object summary) {
            this.summary = summary;
        }

        public Object getOrgSumm() {
            return orgSumm;
        }

        public void setOrgSumm(Object orgSumm) {
            this.orgSumm = orgSumm;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public String getCpyName() {
            return cpyName;
        }

        public void setCpyName(String cpyName) {
            this.cpyName = cpyName;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getCurCount() {
            return curCount;
        }

        public void setCurCount(Object curCount) {
            this.curCount = curCount;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public Object getCpyPic() {
            return cpyPic;
        }

        public void setCpyPic(Object cpyPic) {
            this.cpyPic = cpyPic;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * The numeric fields are primitives, so an unset buyCount, classesNum or colCount reads as 0
     * and an unset curPrice as 0.0, with no way to tell an unset value from a real zero.
     */
    public static class CurListBean {

        private int buyCount;
        private String curName;
        private String curPic;
        /**
         * modality is a String here, while CurDetailBean in QueryCourseDetailModel holds it as an
         * int, so passing a value between them needs a conversion.
         */
        private String modality;
        private int classesNum;
        private String uuid;


        private int colCount;
        /**
         * curPrice is a double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004.
         * Rounding for display is left to whoever formats the value.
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
