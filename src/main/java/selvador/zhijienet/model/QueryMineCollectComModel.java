/*
 * Holds a list of MyCollectBean entries, each a flat set of values stored and returned through
 * plain getters and setters with no computation or validation. Reference fields read null and
 * postNum reads 0 until set, and no call order is needed.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 描述：我的收藏
 */

public class QueryMineCollectComModel {

    /**
     * getMyCollect returns this same list reference, so changes made through it appear here. It is
     * null until setMyCollect runs.
     */
    private List<MyCollectBean> myCollect;

    public List<MyCollectBean> getMyCollect() {
        return myCollect;
    }

    public void setMyCollect(List<MyCollectBean> myCollect) {
        this.myCollect = myCollect;
    }

    public static class MyCollectBean {

        private String cypTrade;
        /**
         * cpyScore is typed Object, so it may hold any value, and a reader must check its type
         * before use. postNum beside it is an int that reads 0 until set.
         */
        private Object cpyScore;
        private String natureName;
        private String name;
        private String fileConfig;
        private String pic;
        private int postNum;
        /**
         * The field is named UUID while its accessors are getUuid and setUuid. Code that matches
         * by accessor name sees uuid, and code that reads fields by name sees UUID.
         */
        private String UUID;
        private String sizeName;

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getCypTrade() {
            return cypTrade;
        }

        public void setCypTrade(String cypTrade) {
            this.cypTrade = cypTrade;
        }

        public String getNatureName() {
            return natureName;
        }

        public void setNatureName(String natureName) {
            this.natureName = natureName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPostNum() {
            return postNum;
        }

        public void setPostNum(int postNum) {
            this.postNum = postNum;
        }

        public Object getCpyScore() {
            return cpyScore;
        }

        public void setCpyScore(Object cpyScore) {
            this.cpyScore = cpyScore;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUuid() {
            return UUID;
        }

        public void setUuid(String UUID) {
            this.UUID = UUID;
        }

        public String getSizeName() {
            return sizeName;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }
    }
}
