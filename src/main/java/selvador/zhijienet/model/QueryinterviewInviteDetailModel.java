/*
 * Groups two lists for one detail view: evaluation entries and posting details, each a flat bean
 * of getters and setters. No method converts or validates anything, so each value comes back
 * exactly as set. Unset int fields read 0, and Object, String and list fields read null. Several
 * fields are typed Object, so their runtime type is whatever the setter received. Both nested
 * classes are static, so either can be built and filled on its own.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryinterviewInviteDetailModel {
    /**
     * Both lists start null. The setters store the given reference without copying, so a caller
     * that keeps a list and edits it later changes what the getters return.
     */
    private List<EvallistBean> evallist;
    private List<PostDetailBean> postDetail;

    public List<EvallistBean> getEvallist() {
        return evallist;
    }

    public void setEvallist(List<EvallistBean> evallist) {
        this.evallist = evallist;
    }

    public List<PostDetailBean> getPostDetail() {
        return postDetail;
    }

    public void setPostDetail(List<PostDetailBean> postDetail) {
        this.postDetail = postDetail;
    }

    /**
     * One evaluation entry. The score fields are ints that read 0 when never set, so a real zero
     * score cannot be told apart from a missing one by the value alone.
     */
    public static class EvallistBean {
        /**
         * appPic and zhScore are typed Object and accept any value. Callers must test with
         * instanceof before casting, because a wrong cast throws ClassCastException.
         */
        private Object appPic;
        private String code1;
        private String code2;
        private String code4;
        private String evalContent;
        private String evalPersonUUID;
        /**
         * evalTime is plain text with no parsing, so comparing two values compares strings: by
         * String.compareTo, "9" sorts after "10".
         */
        private String evalTime;
        private String evalType;
        /**
         * helpful (int) and isHelpful (String) are separate fields. Setting either leaves the
         * other unchanged, so code that shows both must set both.
         */
        private int helpful;
        private String isHelpful;
        /**
         * isView is an int flag, while isHelpful is a String flag. The String must be compared
         * with equals, since == only tests reference identity.
         */
        private int isView;
        private int score1;
        private int score2;
        private int score4;
        private String tag;
        private String userName;
        private String uuid;
        private Object zhScore;

        public String getIsHelpful() {
            return isHelpful;
        }

        public void setIsHelpful(String isHelpful) {
            this.isHelpful = isHelpful;
        }

        public int getScore4() {
            return score4;
        }

        public void setScore4(int score4) {
            this.score4 = score4;
        }

        public int getScore2() {
            return score2;
        }

        public void setScore2(int score2) {
            this.score2 = score2;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getEvalTime() {
            return evalTime;
        }

        public void setEvalTime(String evalTime) {
            this.evalTime = evalTime;
        }

        public String getEvalContent() {
            return evalContent;
        }

        public void setEvalContent(String evalContent) {
            this.evalContent = evalContent;
        }

        public int getHelpful() {
            return helpful;
        }

        public void setHelpful(int helpful) {
            this.helpful = helpful;
        }

        /**
         * Returns the stored Object unchanged, or null if setZhScore was never called, so the
         * caller decides how to read it.
         */
        public Object getZhScore() {
            return zhScore;
        }

        public void setZhScore(Object zhScore) {
            this.zhScore = zhScore;
        }

        public Object getAppPic() {
            return appPic;
        }

        public void setAppPic(Object appPic) {
            this.appPic = appPic;
        }

        public String getEvalType() {
            return evalType;
        }

        public void setEvalType(String evalType) {
            this.evalType = evalType;
        }

        public String getCode2() {
            return code2;
        }

        public void setCode2(String code2) {
            this.code2 = code2;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCode1() {
            return code1;
        }

        public void setCode1(String code1) {
            this.code1 = code1;
        }

        public String getCode4() {
            return code4;
        }

        public void setCode4(String code4) {
            this.code4 = code4;
        }

        public int getScore1() {
            return score1;
        }

        public void setScore1(int score1) {
            this.score1 = score1;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEvalPersonUUID() {
            return evalPersonUUID;
        }

        public void setEvalPersonUUID(String evalPersonUUID) {
            this.evalPersonUUID = evalPersonUUID;
        }
    }

    /**
     * One posting's details, held as Strings except praType and workNature (ints) and cpyPic and
     * remark (Object). Because salary and cpyScore are Strings, arithmetic needs parsing first.
     * Integer.parseInt, for example, throws NumberFormatException on text that is not a plain
     * integer.
     */
    public static class PostDetailBean {
        /**
         * cpyPic and remark are typed Object, so the getters return whatever was set, and casting
         * needs an instanceof check to avoid ClassCastException.
         */
        private Object cpyPic;
        private String cpyScore;
        private String cpyUUID;
        private String cypTrade;
        private String demand;
        private String eduRequire;
        private String fileConfig;
        private String inviteUUID;
        /**
         * isDeliver is a String flag, so comparisons must use equals. An unset value reads null,
         * so calling equals on it directly would throw NullPointerException.
         */
        private String isDeliver;
        private String msAddress;
        /**
         * msAddress, msLinkMan, msLinkPhone, msTime and msWay are set one at a time. Nothing
         * requires them to be filled together, so any of them can be null while the others hold
         * values.
         */
        private String msLinkMan;
        private String msLinkPhone;
        private String msTime;
        private String msWay;
        private String name;
        private String natureName;
        private String postClass;
        private String postDesc;
        private String postEdge;
        private String postHostCity;
        private String postName;
        private String postType;
        private String postUUID;
        private int praType;
        private String prospect;
        /**
         * pubTimeDiff is stored exactly as given and is not computed here from any other field.
         */
        private String pubTimeDiff;
        private Object remark;
        private String salary;
        private String sizeName;
        private String workAddress;
        private String workContent;
        private String workLife;
        /**
         * workNature (int) and natureName (String) are independent. Setting workNature does not
         * update natureName, so a caller changing one must change the other itself.
         */
        private int workNature;

        public int getPraType() {
            return praType;
        }

        public void setPraType(int praType) {
            this.praType = praType;
        }

        public int getWorkNature() {
            return workNature;
        }

        public void setWorkNature(int workNature) {
            this.workNature = workNature;
        }

        public String getPostType() {
            return postType;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public String getPostClass() {
            return postClass;
        }

        public void setPostClass(String postClass) {
            this.postClass = postClass;
        }

        public String getCpyUUID() {
            return cpyUUID;
        }

        public void setCpyUUID(String cpyUUID) {
            this.cpyUUID = cpyUUID;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getMsAddress() {
            return msAddress;
        }

        public void setMsAddress(String msAddress) {
            this.msAddress = msAddress;
        }

        public String getDemand() {
            return demand;
        }

        public void setDemand(String demand) {
            this.demand = demand;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getWorkLife() {
            return workLife;
        }

        public void setWorkLife(String workLife) {
            this.workLife = workLife;
        }

        public String getMsLinkMan() {
            return msLinkMan;
        }

        public void setMsLinkMan(String msLinkMan) {
            this.msLinkMan = msLinkMan;
        }

        public String getPostUUID() {
            return postUUID;
        }

        public void setPostUUID(String postUUID) {
            this.postUUID = postUUID;
        }

        public String getIsDeliver() {
            return isDeliver;
        }

        public void setIsDeliver(String isDeliver) {
            this.isDeliver = isDeliver;
        }

        public String getCypTrade() {
            return cypTrade;
        }

        public void setCypTrade(String cypTrade) {
            this.cypTrade = cypTrade;
        }

        /**
         * Returns the raw Object stored by setRemark, with no conversion, or null if nothing was
         * set.
         */
        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getPostDesc() {
            return postDesc;
        }

        public void setPostDesc(String postDesc) {
            this.postDesc = postDesc;
        }

        public String getMsWay() {
            return msWay;
        }

        public void setMsWay(String msWay) {
            this.msWay = msWay;
        }

        public String getProspect() {
            return prospect;
        }

        public void setProspect(String prospect) {
            this.prospect = prospect;
        }

        public String getSizeName() {
            return sizeName;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public String getMsTime() {
            return msTime;
        }

        public void setMsTime(String msTime) {
            this.msTime = msTime;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getPostEdge() {
            return postEdge;
        }

        public void setPostEdge(String postEdge) {
            this.postEdge = postEdge;
        }

        public String getPostHostCity() {
            return postHostCity;
        }

        public void setPostHostCity(String postHostCity) {
            this.postHostCity = postHostCity;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getCpyScore() {
            return cpyScore;
        }

        public void setCpyScore(String cpyScore) {
            this.cpyScore = cpyScore;
        }

        public String getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(String eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getInviteUUID() {
            return inviteUUID;
        }

        public void setInviteUUID(String inviteUUID) {
            this.inviteUUID = inviteUUID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPubTimeDiff() {
            return pubTimeDiff;
        }

        public void setPubTimeDiff(String pubTimeDiff) {
            this.pubTimeDiff = pubTimeDiff;
        }

        public String getNatureName() {
            return natureName;
        }

        public void setNatureName(String natureName) {
            this.natureName = natureName;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getMsLinkPhone() {
            return msLinkPhone;
        }

        public void setMsLinkPhone(String msLinkPhone) {
            this.msLinkPhone = msLinkPhone;
        }

        public Object getCpyPic() {
            return cpyPic;
        }

        public void setCpyPic(Object cpyPic) {
            this.cpyPic = cpyPic;
        }
    }
}
