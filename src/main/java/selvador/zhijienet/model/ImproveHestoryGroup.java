/*
 * Carries growth-history data as a two-level tree: a list of dated groups, each holding a list of
 * timestamped score records. Every class in the tree implements Serializable, since serializing
 * the outer object also writes each element of the lists it holds. Fields in the nested classes
 * are public as well as exposed through accessors, so direct writes and setter calls change the
 * same state.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的提升页面的历程数据
 */
public class ImproveHestoryGroup implements Serializable {
    private List<GrowingsBean> growings;

    public List<GrowingsBean> getGrowings() {
        return growings;
    }

    public void setGrowings(List<GrowingsBean> growings) {
        this.growings = growings;
    }

    public static class GrowingsBean implements Serializable {
        public String appUserUUID;
        /**
         * Kept as text with no parsing or format check, so comparing or sorting dates falls to the
         * caller.
         */
        public String gainDate;
        public List<ScoreRecordsBean> scoreRecords;

        public String getGainDate() {
            return gainDate;
        }

        public void setGainDate(String gainDate) {
            this.gainDate = gainDate;
        }

        public String getAppUserUUID() {
            return appUserUUID;
        }

        public void setAppUserUUID(String appUserUUID) {
            this.appUserUUID = appUserUUID;
        }

        public List<ScoreRecordsBean> getScoreRecords() {
            return scoreRecords;
        }

        public void setScoreRecords(List<ScoreRecordsBean> scoreRecords) {
            this.scoreRecords = scoreRecords;
        }

        public static class ScoreRecordsBean implements Serializable {
            public String gainTime;
            public String scoreContent;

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
        }
    }
}
