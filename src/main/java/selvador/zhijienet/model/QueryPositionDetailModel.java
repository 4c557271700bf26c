/*
 * Carries a position-detail result as two lists: postDetail, whose beans hold text fields about a
 * posting and its company, and evallist, whose beans mix integer scores with text fields. Neither
 * nested class has logic: each getter returns what its setter last stored, so nulls, empty strings
 * and out-of-range numbers pass through unchanged. Both lists start null and stay null until set,
 * so a reader must check for null before iterating. QueryPositionDetailModel2 has a near-identical
 * shape, but its beans are separate types and cannot be assigned to these.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryPositionDetailModel {
    /**
     * The setters keep the caller's list rather than a copy, and the getters return that same
     * object. Edits made through either side are therefore seen by the other.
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
     * Every field here except workNature is a String, including cpyScore and salary. Numeric
     * ordering needs parsing by the caller; compared as text, "9" sorts after "10".
     */
    public static class PostDetailBean {
        private String cpyPic;
        private String cpyScore;
        private String cypTrade;
        private String cpyUUID;
        private String demand;
        private String eduRequire;
        /**
         * isCollect and isDeliver are Strings, so any branch on them is a string comparison, and
         * an unset value reads as null rather than false.
         */
        private String isCollect;
        private String isDeliver;
        private String natureName;
        private String postClass;
        private String fileConfig;
        private String postEdge;
        private String name;
        private String postName;
        private String postHostCity;
        private String postUUID;
        private String pubTimeDiff;
        private String salary;
        private String sizeName;
        private String workAddress;
        private String workLife;
        private String workContent;
        /**
         * workNature is the only primitive in this bean. Left unset it reads as 0, which cannot be
         * told apart from an explicit 0, while the String natureName reads as null.
         */
        private int workNature;

        public int getWorkNature() {
            return workNature;
        }

        public void setWorkNature(int workNature) {
            this.workNature = workNature;
        }

        public String getCpyUUID() {
            return cpyUUID;
        }

        public void setCpyUUID(String cpyUUID) {
            this.cpyUUID = cpyUUID;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getIsDeliver() {
            return isDeliver;
        }

        public void setIsDeliver(String isDeliver) {
            this.isDeliver = isDeliver;
        }

        public String getNatureName() {
            return natureName;
        }

        public void setNatureName(String natureName) {
            this.natureName = natureName;
        }

        public String getPostClass() {
            return postClass;
        }

        public void setPostClass(String postClass) {
            this.postClass = postClass;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getPostEdge() {
            return postEdge;
        }

        public void setPostEdge(String postEdge) {
            this.postEdge = postEdge;
        }

        public String getPostUUID() {
            return postUUID;
        }

        public void setPostUUID(String postUUID) {
            this.postUUID = postUUID;
        }

        public String getPostHostCity() {
            return postHostCity;
        }

        public void setPostHostCity(String postHostCity) {
            this.postHostCity = postHostCity;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getCpyPic() {
            return cpyPic;
        }

        public void setCpyPic(String cpyPic) {
            this.cpyPic = cpyPic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCpyScore() {
            return cpyScore;
        }

        public void setCpyScore(String cpyScore) {
            this.cpyScore = cpyScore;
        }

        public String getSizeName() {
            return sizeName;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public String getCypTrade() {
            return cypTrade;
        }

        public void setCypTrade(String cypTrade) {
            this.cypTrade = cypTrade;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(String eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getWorkLife() {
            return workLife;
        }

        public void setWorkLife(String workLife) {
            this.workLife = workLife;
        }

        public String getPubTimeDiff() {
            return pubTimeDiff;
        }

        public void setPubTimeDiff(String pubTimeDiff) {
            this.pubTimeDiff = pubTimeDiff;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        /**
         * demand, workLife, workContent and workNature exist in this PostDetailBean but not in
         * QueryPositionDetailModel2's, so code that reads them must use this class.
         */
        public String getDemand() {
            return demand;
        }

        public void setDemand(String demand) {
            this.demand = demand;
        }
    }

    /**
     * helpful, isView and the three score fields are ints that read 0 when unset. isHelpful,
     * evalType, evalTime, tag and the three code fields are Strings that read null.
     */
    public static class EvallistBean {
        private String appPic;
        private String code1;
        private String code2;
        private String code4;
        private String evalContent;
        private String evalPersonUUID;
        private String evalTime;
        private String evalType;
        /**
         * helpful is an int and isHelpful is a String. The bean keeps no link between them, so
         * setting one leaves the other as it was.
         */
        private int helpful;
        private String isHelpful;
        private int isView;
        /**
         * The score fields are ints, so a caller averaging them must widen first: (4 + 5) / 2
         * gives 4 in int arithmetic, but 4.5 after converting to double.
         */
        private int score1;
        private int score2;
        private int score4;
        private String tag;
        private String userName;
        private String uuid;
        /**
         * zhScore is the only Object-typed field, so it holds a value of any type.
         */
        private Object zhScore;

        public int getHelpful() {
            return helpful;
        }

        public void setHelpful(int helpful) {
            this.helpful = helpful;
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

        public String getCode2() {
            return code2;
        }

        public void setCode2(String code2) {
            this.code2 = code2;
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

        public String getIsHelpful() {
            return isHelpful;
        }

        public void setIsHelpful(String isHelpful) {
            this.isHelpful = isHelpful;
        }

        public String getAppPic() {
            return appPic;
        }

        public void setAppPic(String appPic) {
            this.appPic = appPic;
        }

        /**
         * Returns the stored object without conversion. A caller that casts it to a numeric type
         * gets a ClassCastException if a value of another type was set.
         */
        public Object getZhScore() {
            return zhScore;
        }

        public void setZhScore(Object zhScore) {
            this.zhScore = zhScore;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public String getEvalType() {
            return evalType;
        }

        public void setEvalType(String evalType) {
            this.evalType = evalType;
        }

        /**
         * The time stays the string that was set, with no parsing or validation here. Ordering
         * reviews by time only works as text if the format sorts as time does.
         */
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

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getEvalPersonUUID() {
            return evalPersonUUID;
        }

        /**
         * Like every setter in this class, stores the argument directly with no check, so null or
         * an empty string is kept as given.
         */
        public void setEvalPersonUUID(String evalPersonUUID) {
            this.evalPersonUUID = evalPersonUUID;
        }
    }
}
