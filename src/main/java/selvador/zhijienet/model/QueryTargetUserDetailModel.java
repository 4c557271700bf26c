/*
 * Holds one detail record as plain mutable properties: string codes and names, integer counters,
 * and a list of nested file entries. No method computes or validates anything, so each getter
 * returns exactly what its setter last stored. Until set, int counters read 0 and the strings and
 * the list read null. Fields are declared in scattered order, which Java allows, so the accessors
 * near the top still refer to fields declared further down.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryTargetUserDetailModel {
    private String claCode;

    private String UUID;

    private int ID;

    private String claName;

    /**
     * continueSignDay, totalClock, totalSignNum and joinDayNum are independent ints, and setting
     * one never updates another, so any relation between them has to be kept by the caller.
     */
    private int continueSignDay;

    private String appUserUUID;

    private int totalClock;

    private String claDetails;

    private int totalSignNum;

    public int getTotalSignNum() {
        return totalSignNum;
    }

    public void setTotalSignNum(int totalSignNum) {
        this.totalSignNum = totalSignNum;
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

    public int getJoinDayNum() {
        return joinDayNum;
    }

    public void setJoinDayNum(int joinDayNum) {
        this.joinDayNum = joinDayNum;
    }

    private String claParentCode;

    private String targetUUID;

    private int joinDayNum;

    /**
     * isSign is an int rather than a boolean, so callers compare it with a number, and a record
     * whose flag was never set reads 0.
     */
    private int isSign;

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    /**
     * Null until setTargetPerHead is called, so callers iterating it must check for null first.
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getTargetPerHead.
     */
    private List<TargetPerHeadBean> targetPerHead;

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

    public int getContinueSignDay() {
        return continueSignDay;
    }

    public void setContinueSignDay(int continueSignDay) {
        this.continueSignDay = continueSignDay;
    }

    public String getAppUserUUID() {
        return appUserUUID;
    }

    public void setAppUserUUID(String appUserUUID) {
        this.appUserUUID = appUserUUID;
    }

    public int getTotalClock() {
        return totalClock;
    }

    public void setTotalClock(int totalClock) {
        this.totalClock = totalClock;
    }

    public List<TargetPerHeadBean> getTargetPerHead() {
        return targetPerHead;
    }

    public void setTargetPerHead(List<TargetPerHeadBean> targetPerHead) {
        this.targetPerHead = targetPerHead;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its three strings, uploadTime
     * included, are stored as given, with no date parsing or path checking.
     */
    public static class TargetPerHeadBean {
        private String fileGenre;

        private String filePath;

        private String uploadTime;

        public String getFileGenre() {
            return fileGenre;
        }

        public void setFileGenre(String fileGenre) {
            this.fileGenre = fileGenre;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
