/*
 * Wraps a list of ScoresBean entries, each combining two int fields with four string fields,
 * behind plain getters and setters with no checks. The list is null until setScores is called, and
 * neither class overrides toString.
 */
package selvador.zhijienet.model;

import java.util.List;

public class GetScoreListModel {
    private List<ScoresBean> scores;

    public List<ScoresBean> getScores() {
        return scores;
    }

    public void setScores(List<ScoresBean> scores) {
        this.scores = scores;
    }

    public static class ScoresBean {
        /**
         * id and scoreNum are primitive ints that read as 0 until set, so an unset score looks
         * like 0 rather than missing. scoreNum can hold any int, including negatives, since the
         * setter does not check range.
         */
        private int id;
        private int scoreNum;
        private String gainTime;
        private String scoreContent;
        private String uuid;
        private String appUserUUID;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getScoreNum() {
            return scoreNum;
        }

        public void setScoreNum(int scoreNum) {
            this.scoreNum = scoreNum;
        }

        public String getGainTime() {
            return gainTime;
        }

        public void setGainTime(String gainTime) {
            this.gainTime = gainTime;
        }

        public String getScoreContent() {
            return scoreContent;
        }

        public void setScoreContent(String scoreContent) {
            this.scoreContent = scoreContent;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getAppUserUUID() {
            return appUserUUID;
        }

        public void setAppUserUUID(String appUserUUID) {
            this.appUserUUID = appUserUUID;
        }
    }
}
