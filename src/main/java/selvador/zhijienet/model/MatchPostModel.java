/*
 * Holds a summary of a user's events: two integer counts, a completeness figure kept as text, and
 * a list of company entries, each with address, file path, configuration and an identifier. Both
 * classes override toString, and the outer one embeds the list, whose own toString calls each
 * entry's, so one call prints the whole tree.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 雷达我的赛事
 */

public class MatchPostModel {

    /**
     * postNum : 0
     * perfectDegree : 0
     * amassNum : 0
     * matchCpys : [{"address":"","filePath":"","fileConfig":null},{}]
     */

    private int postNum;
    /**
     * Held as text while the sample shows 0, so a caller doing arithmetic with it must parse it
     * first.
     */
    private String perfectDegree;
    private int amassNum;
    private List<MatchCpysBean> matchCpys;

    @Override
    public String toString() {
        // A null matchCpys prints as the word null rather than failing, because string
        // concatenation converts it.
        return "MatchPostModel{" +
                "postNum=" + postNum +
                ", perfectDegree='" + perfectDegree + '\'' +
                ", amassNum=" + amassNum +
                ", matchCpys=" + matchCpys +
                '}';
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public String getPerfectDegree() {
        return perfectDegree;
    }

    public void setPerfectDegree(String perfectDegree) {
        this.perfectDegree = perfectDegree;
    }

    public int getAmassNum() {
        return amassNum;
    }

    public void setAmassNum(int amassNum) {
        this.amassNum = amassNum;
    }

    public List<MatchCpysBean> getMatchCpys() {
        return matchCpys;
    }

    public void setMatchCpys(List<MatchCpysBean> matchCpys) {
        this.matchCpys = matchCpys;
    }

    public static class MatchCpysBean {
        /**
         * address :
         * filePath :
         * fileConfig : null
         */

        private String address;
        private String filePath;
        private String fileConfig;
        /**
         * Not present in the sample above, so it stays null unless the source supplies it or
         * setCpyuuid is called.
         */
        private String cpyuuid;

        @Override
        public String toString() {
            return "MatchCpysBean{" +
                    "address='" + address + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", fileConfig='" + fileConfig + '\'' +
                    ", cpyuuid='" + cpyuuid + '\'' +
                    '}';
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getCpyuuid() {
            return cpyuuid;
        }

        public void setCpyuuid(String cpyuuid) {
            this.cpyuuid = cpyuuid;
        }
    }
}
