/*
 * A mutable data holder that wraps one nested SysVersionBean, whose ten private fields are reached
 * only through paired getters and setters with no checks, conversion or defaults. Nothing is
 * computed: each setter stores the value it is given and each getter hands it back unchanged. The
 * outer toString prints the nested bean by calling its toString, so one call renders the whole
 * tree, and a missing nested bean prints as null.
 */
package selvador.zhijienet.model;

public class VersionModel {
    /**
     * Stays null until setSysVersion is called; the getter then returns that same instance, so
     * edits made through it show up here as well.
     */
    private SysVersionBean sysVersion;

    @Override
    public String toString() {
        return "VersionModel{" +
                "sysVersion=" + sysVersion +
                '}';
    }

    public SysVersionBean getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(SysVersionBean sysVersion) {
        this.sysVersion = sysVersion;
    }

    /**
     * Static nested, so it can be created without an outer VersionModel; an unset int field reads
     * 0 and an unset String reads null.
     */
    public static class SysVersionBean {
        private int id;
        private String uuid;
        private String vtype;
        private String verTitle;
        private String verContent;
        private String verNo;
        private String updTtime;
        private String apkUrl;
        private int versionCode;
        private String versionSize;

        /**
         * Lists every field, but not in declaration order: versionSize comes before apkUrl, and
         * versionCode is printed last without quotes because it is an int.
         */
        @Override
        public String toString() {
            return "SysVersionBean{" +
                    "id=" + id +
                    ", uuid='" + uuid + '\'' +
                    ", vtype='" + vtype + '\'' +
                    ", verTitle='" + verTitle + '\'' +
                    ", verContent='" + verContent + '\'' +
                    ", verNo='" + verNo + '\'' +
                    ", updTtime='" + updTtime + '\'' +
                    ", versionSize='" + versionSize + '\'' +
                    ", apkUrl='" + apkUrl + '\'' +
                    ", versionCode=" + versionCode +
                    '}';
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionSize() {
            return versionSize;
        }

        public void setVersionSize(String versionSize) {
            this.versionSize = versionSize;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getVtype() {
            return vtype;
        }

        public void setVtype(String vtype) {
            this.vtype = vtype;
        }

        public String getVerTitle() {
            return verTitle;
        }

        public void setVerTitle(String verTitle) {
            this.verTitle = verTitle;
        }

        public String getVerContent() {
            return verContent;
        }

        public void setVerContent(String verContent) {
            this.verContent = verContent;
        }

        public String getVerNo() {
            return verNo;
        }

        public void setVerNo(String verNo) {
            this.verNo = verNo;
        }

        public String getUpdTtime() {
            return updTtime;
        }

        public void setUpdTtime(String updTtime) {
            this.updTtime = updTtime;
        }
    }
}
