/*
 * Groups nine optional sections, seven single nested beans and two lists of them, each exposed
 * through its own getter/setter pair. Nothing links the sections: each field is null until its
 * setter runs, and no member reads or updates one section from another. Setters store the
 * reference they receive, so an object or list passed in stays shared with the caller. The nested
 * beans are flat mutable holders with no validation; their int and double fields default to 0 and
 * their Object-typed fields hand back untyped values that readers must inspect before casting.
 */
package selvador.zhijienet.model;

import java.util.List;

public class ShareModel {


    /**
     * Null until setTargetSign runs; no other member writes it, and the getter creates nothing on
     * demand.
     */
    private TargetSignBean targetSign;

    /**
     * Independent of pubShare even though both nested types carry eduRequire and postName fields;
     * setting one never fills the other.
     */
    private PracticeShareBean practiceShare;

    public PracticeShareBean getPracticeShare() {
        return practiceShare;
    }

    public void setPracticeShare(PracticeShareBean practiceShare) {
        this.practiceShare = practiceShare;
    }


    /**
     * Null, not empty, when never set; callers must handle both null and an empty list as separate
     * cases.
     */
    private List<EvaluatesBean> evaluates;
    /**
     * A single bean, unlike lectors beside it, which is a list; the two are set separately and
     * nothing ties them together.
     */
    private CurDetailBean curDetail;


    /**
     * Stored by reference like evaluates, so the list a caller passes to setLectors is the same
     * one getLectors later returns.
     */
    private List<LectorsBean> lectors;

    /**
     * Null until setNewShare runs; read it with a null check since the getter does no lazy
     * creation.
     */
    private NewShareBean newShare;

    public TargetSignBean getTargetSign() {
        return targetSign;
    }

    public void setTargetSign(TargetSignBean targetSign) {
        this.targetSign = targetSign;
    }


    /**
     * Each of these three sections is written only by its own setter, so filling one leaves the
     * others null.
     */
    private PubShareBean pubShare;
    private CpyDetailBean cpyDetail;
    private RankingShareBean rankingShare;


    public PubShareBean getPubShare() {
        return pubShare;
    }

    public void setPubShare(PubShareBean pubShare) {
        this.pubShare = pubShare;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes what this model holds.
     */
    public List<EvaluatesBean> getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(List<EvaluatesBean> evaluates) {
        this.evaluates = evaluates;
    }


    public CurDetailBean getCurDetail() {
        return curDetail;
    }

    public void setCurDetail(CurDetailBean curDetail) {
        this.curDetail = curDetail;
    }

    public List<LectorsBean> getLectors() {
        return lectors;
    }

    public void setLectors(List<LectorsBean> lectors) {
        this.lectors = lectors;
    }

    public CpyDetailBean getCpyDetail() {
        return cpyDetail;
    }

    public void setCpyDetail(CpyDetailBean cpyDetail) {
        this.cpyDetail = cpyDetail;
    }

    public RankingShareBean getRankingShare() {
        return rankingShare;
    }

    public void setRankingShare(RankingShareBean rankingShare) {
        this.rankingShare = rankingShare;
    }

    public NewShareBean getNewShare() {
        return newShare;
    }

    public void setNewShare(NewShareBean newShare) {
        this.newShare = newShare;
    }


    /**
     * Flat holder of ten fields; the four int fields start at 0, and the Strings plus the
     * Object-typed benefits start at null.
     */
    public static class PracticeShareBean {
        /**
         * An int code, not text; 0 is both the default and a storable value, so an unset field
         * cannot be detected from this value alone.
         */
        private int eduRequire;
        private String postName;
        private String postDesc;
        private String prospect;
        /**
         * Int, so a value set here has no fractional part, and 0 doubles as the unset default.
         */
        private int pubTimeDiff;
        /**
         * Typed Object, so any value can be stored; readers get no compile-time type and must
         * check it with instanceof before casting.
         */
        private Object benefits;
        /**
         * Whole number only; anything with a fraction would have to be rounded before setSalary
         * because the field is int.
         */
        private int salary;
        private String uuid;
        private String workAddress;
        private String hostCity;

        public int getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(int eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getPostDesc() {
            return postDesc;
        }

        public void setPostDesc(String postDesc) {
            this.postDesc = postDesc;
        }

        public String getProspect() {
            return prospect;
        }

        public void setProspect(String prospect) {
            this.prospect = prospect;
        }

        public int getPubTimeDiff() {
            return pubTimeDiff;
        }

        public void setPubTimeDiff(int pubTimeDiff) {
            this.pubTimeDiff = pubTimeDiff;
        }

        public Object getBenefits() {
            return benefits;
        }

        public void setBenefits(Object benefits) {
            this.benefits = benefits;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }
    }


    /**
     * Seven fields, six Strings and one int count, each with a plain getter and setter.
     */
    public static class TargetSignBean {
        private String claCode;
        private String claName;
        /**
         * Stored beside claCode but nothing here relates the two; each is set on its own.
         */
        private String claParentCode;
        private String uuid;
        /**
         * No guard in the setter, so negative values are stored as given; 0 is also the unset
         * default.
         */
        private int signCount;
        private String appPic;
        private String userName;

        public String getClaParentCode() {
            return claParentCode;
        }

        public void setClaParentCode(String claParentCode) {
            this.claParentCode = claParentCode;
        }

        public String getClaCode() {
            return claCode;
        }

        public void setClaCode(String claCode) {
            this.claCode = claCode;
        }

        public String getClaName() {
            return claName;
        }

        public void setClaName(String claName) {
            this.claName = claName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public String getAppPic() {
            return appPic;
        }

        public void setAppPic(String appPic) {
            this.appPic = appPic;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }


    /**
     * Field declarations are spread among the accessors, with attachUUID, id, clickRate and
     * addTime declared further down; Java field order has no effect here, so scan the whole class
     * before adding or renaming a field.
     */
    public static class NewShareBean {
        private String title;
        private String uuid;
        /**
         * An int rather than a boolean, so any integer, not only 0 and 1, can be stored and
         * returned.
         */
        private int isHot;
        /**
         * Kept as a String with no parsing, so no date or time format is enforced on what
         * setPubTime receives.
         */
        private String pubTime;
        private String pubSource;
        private String content;
        /**
         * Typed Object, so getFilePath returns an untyped value whose runtime class callers must
         * check before use.
         */
        private Object filePath;
        private int infoType;
        private String summary;
        private String tag;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        /**
         * Accessors placed ahead of their field's declaration, which compiles the same as
         * declaring the field first.
         */
        public Object getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(Object attachUUID) {
            this.attachUUID = attachUUID;
        }

        /**
         * Typed Object like filePath, so its getter returns an untyped value and null when never
         * set.
         */
        private Object attachUUID;


        public Object getFilePath() {
            return filePath;
        }

        public void setFilePath(Object filePath) {
            this.filePath = filePath;
        }

        public int getInfoType() {
            return infoType;
        }

        public void setInfoType(int infoType) {
            this.infoType = infoType;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Defaults to 0 like every int here, so an unset id reads the same as an id of 0.
         */
        private int id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPubSource() {
            return pubSource;
        }

        public void setPubSource(String pubSource) {
            this.pubSource = pubSource;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getClickRate() {
            return clickRate;
        }

        public void setClickRate(int clickRate) {
            this.clickRate = clickRate;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        /**
         * Declared after their accessors; clickRate defaults to 0 and addTime, a String with no
         * format check, to null.
         */
        private int clickRate;
        private String addTime;
    }


    /**
     * Seven fields, declared in two groups around the accessors; sumScore and rowno are ints,
     * attachUUID and filePath are Object-typed, and the rest are Strings.
     */
    public static class RankingShareBean {
        private int sumScore;
        /**
         * Both Object-typed, so getters return untyped values, null when never set.
         */
        private Object attachUUID;
        private Object filePath;

        public Object getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(Object attachUUID) {
            this.attachUUID = attachUUID;
        }

        public Object getFilePath() {
            return filePath;
        }

        public void setFilePath(Object filePath) {
            this.filePath = filePath;
        }

        public int getSumScore() {
            return sumScore;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }



        /**
         * Int defaulting to 0; nothing here assigns or checks it against the other entries in a
         * ranking.
         */
        private int rowno;
        private String userName;
        /**
         * A String here, whereas the similar twoType in SubmitSingleAnswerModel is an int; do not
         * assume one type for both.
         */
        private String oneType;
        private String appUUID;

        public int getRowno() {
            return rowno;
        }

        public void setRowno(int rowno) {
            this.rowno = rowno;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * The parameter is named useName but is written into userName, the field getUserName
         * returns.
         */
        public void setUserName(String useName) {
            this.userName = useName;
        }

        public String getOneType() {
            return oneType;
        }

        public void setOneType(String oneType) {
            this.oneType = oneType;
        }

        public String getAppUUID() {
            return appUUID;
        }

        public void setAppUUID(String appUUID) {
            this.appUUID = appUUID;
        }
    }


    /**
     * Thirteen fields mixing Strings, int counters, one double score and one Object-typed field,
     * each with a plain getter and setter.
     */
    public static class CpyDetailBean {
        private String uuid;
        private String cpyName;
        private String sizeName;
        private String natureName;
        private String summary;
        /**
         * Typed Object, unlike the String picture fields in other beans here, so readers must
         * check its runtime type before use.
         */
        private Object cpyPic;
        /**
         * Int defaulting to 0; no range is enforced by setRate.
         */
        private int rate;
        private String address;
        /**
         * Two independent int counters; nothing here keeps colCount at or below sumCount or
         * derives either from the other.
         */
        private int colCount;
        private int sumCount;
        private String hostCity;
        /**
         * A double, unlike the int counts beside it, so fractions are kept; compare with a
         * tolerance, since for example 0.1 + 0.2 does not equal 0.3 exactly in double arithmetic.
         */
        private double cpyScore;
        /**
         * Accessors are getCypTrade and setCypTrade, matching this field name letter for letter.
         */
        private String cypTrade;

        public String getCpyName() {
            return cpyName;
        }

        public void setCpyName(String cpyName) {
            this.cpyName = cpyName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public String getNatureName() {
            return natureName;
        }

        public void setNatureName(String natureName) {
            this.natureName = natureName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getSumCount() {
            return sumCount;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }

        public Object getCpyPic() {
            return cpyPic;
        }

        public void setCpyPic(Object cpyPic) {
            this.cpyPic = cpyPic;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }

        public double getCpyScore() {
            return cpyScore;
        }

        public void setCpyScore(double cpyScore) {
            this.cpyScore = cpyScore;
        }

        public String getCypTrade() {
            return cypTrade;
        }

        public void setCypTrade(String cypTrade) {
            this.cypTrade = cypTrade;
        }
    }

    /**
     * Five String fields, each null until set; curriculaUUID is a plain string, so nothing here
     * ties an entry to a CurDetailBean uuid.
     */
    public static class LectorsBean {
        private String lecUUID;
        private String lecName;
        private String lecPic;
        private String curriculaUUID;
        private String lecIntroduce;

        public String getLecIntroduce() {
            return lecIntroduce;
        }

        public void setLecIntroduce(String lecIntroduce) {
            this.lecIntroduce = lecIntroduce;
        }

        public String getCurriculaUUID() {
            return curriculaUUID;
        }

        public void setCurriculaUUID(String curriculaUUID) {
            this.curriculaUUID = curriculaUUID;
        }

        public String getLecPic() {
            return lecPic;
        }

        public void setLecPic(String lecPic) {
            this.lecPic = lecPic;
        }

        public String getLecUUID() {
            return lecUUID;
        }

        public void setLecUUID(String lecUUID) {
            this.lecUUID = lecUUID;
        }

        public String getLecName() {
            return lecName;
        }

        public void setLecName(String lecName) {
            this.lecName = lecName;
        }
    }

    /**
     * Fifteen fields: Strings, a double score, several ints and two Object-typed fields, all with
     * plain accessors and no validation.
     */
    public static class CurDetailBean {
        private String cpyUUID;
        /**
         * Typed Object, so getOrgSumm returns an untyped value that callers must check before
         * casting.
         */
        private Object orgSumm;
        private String cpyName;
        private String introduce;
        private String city;
        private String curName;
        /**
         * Held apart from curStar; nothing here derives one from the other, so both must be set to
         * stay consistent.
         */
        private double curScore;
        private int curStar;
        private String curPic;
        private String uuid;
        private int classesNum;
        /**
         * An int code defaulting to 0; setModality stores any integer without checking a range.
         */
        private int modality;
        private String district;
        /**
         * Object-typed while curPic is a String, so the two picture fields need different handling
         * when read.
         */
        private Object cpyPic;
        /**
         * An int, so prices set here have no fractional part, and 0 is also the unset default.
         */
        private int curPrice;

        public String getCpyUUID() {
            return cpyUUID;
        }

        public void setCpyUUID(String cpyUUID) {
            this.cpyUUID = cpyUUID;
        }

        public Object getOrgSumm() {
            return orgSumm;
        }

        public void setOrgSumm(Object orgSumm) {
            this.orgSumm = orgSumm;
        }

        public String getCpyName() {
            return cpyName;
        }

        public void setCpyName(String cpyName) {
            this.cpyName = cpyName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCurName() {
            return curName;
        }

        public void setCurName(String curName) {
            this.curName = curName;
        }

        public double getCurScore() {
            return curScore;
        }

        public void setCurScore(double curScore) {
            this.curScore = curScore;
        }

        public int getCurStar() {
            return curStar;
        }

        public void setCurStar(int curStar) {
            this.curStar = curStar;
        }

        public String getCurPic() {
            return curPic;
        }

        public void setCurPic(String curPic) {
            this.curPic = curPic;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getClassesNum() {
            return classesNum;
        }

        public void setClassesNum(int classesNum) {
            this.classesNum = classesNum;
        }

        public int getModality() {
            return modality;
        }

        public void setModality(int modality) {
            this.modality = modality;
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

        public int getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(int curPrice) {
            this.curPrice = curPrice;
        }
    }

    /**
     * Four fields, three Strings and one int; workContent is declared below its accessors, which
     * Java allows.
     */
    public static class PubShareBean {

        /**
         * Shares the name and type of PracticeShareBean.eduRequire but is a separate field in a
         * separate class.
         */
        private int eduRequire;
        private String postName;
        private String demand;

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }



        private String workContent;

        public int getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(int eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getDemand() {
            return demand;
        }

        public void setDemand(String demand) {
            this.demand = demand;
        }
    }

    /**
     * Eighteen fields: tag is declared near the top, the other seventeen in one alphabetical block
     * further down, each with plain accessors.
     */
    public static class EvaluatesBean {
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

        /**
         * Typed Object, so any value can be stored and getTag returns it untyped.
         */
        private Object tag;


        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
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

        public String getCurName() {
            return curName;
        }

        public void setCurName(String curName) {
            this.curName = curName;
        }

        public double getZhScore() {
            return zhScore;
        }

        public void setZhScore(double zhScore) {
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


        private Object appPic;
        private String code1;
        private String code2;
        private String code4;
        private String curName;
        private String evalContent;
        private String evalPersonUUID;
        private String evalTime;
        private String evalType;
        /**
         * Plain ints defaulting to 0; isView is not restricted to 0 and 1.
         */
        private int helpful;
        private int isView;
        /**
         * Scores and codes exist for numbers 1, 2 and 4 only; each score is an int defaulting to 0
         * and each code a String defaulting to null.
         */
        private int score1;
        private int score2;
        private int score4;
        private String userName;
        private String uuid;
        /**
         * Not computed from score1, score2 and score4; it changes only through setZhScore and
         * defaults to 0.0.
         */
        private double zhScore;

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
}
