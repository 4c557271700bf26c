/*
 * Models a schedule as rounds. Each round holds a turn number and a list of pairings. Each pairing
 * holds the text fields of side A and side B plus score, site, start time and its own turn. Data
 * moves only through setters and getters. toString walks the whole tree: the outer list calls
 * SchsBean.toString, which prints its crops list and so calls each CropsBean.toString.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike both of its nested types.
 */
public class GameSchedulesBean {

    /**
     * Null until set; the setter stores the caller's list reference without copying.
     */
    private List<SchsBean> schs;

    @Override
    public String toString() {
        return "GameSchedulesBean{" +
                "schs=" + schs +
                '}';
    }

    public List<SchsBean> getSchs() {
        return schs;
    }

    public void setSchs(List<SchsBean> schs) {
        this.schs = schs;
    }

    /**
     * Serializing a round also writes its crops list. That succeeds only if the runtime list class
     * is itself serializable; the CropsBean elements are. With no serialVersionUID declared, any
     * field change breaks reading rounds serialized earlier.
     */
    public static class SchsBean implements Serializable {
        /**
         * Round number, 0 when unset.
         */
        private int turn;

        /**
         * A round with turn 2 and one pairing prints as SchsBean{turn=2, crops=[CropsBean{...}]}.
         * An unset list prints as crops=null.
         */
        @Override
        public String toString() {
            return "SchsBean{" +
                    "turn=" + turn +
                    ", crops=" + crops +
                    '}';
        }

        /**
         * The order is whatever the setter's caller supplied; nothing here sorts or deduplicates
         * the pairings.
         */
        private List<CropsBean> crops;

        public int getTurn() {
            return turn;
        }

        public void setTurn(int turn) {
            this.turn = turn;
        }

        public List<CropsBean> getCrops() {
            return crops;
        }

        public void setCrops(List<CropsBean> crops) {
            this.crops = crops;
        }

        /**
         * One pairing of side A against side B. The A and B fields are set independently, so one
         * side may be filled while the other stays null.
         */
        public static class CropsBean implements Serializable {
            private String corpsNameA;
            private String corpsNameB;
            private String matchUUID;
            private String schNameA;
            private String schNameB;
            /**
             * The score is text, so it can carry any format and is never parsed or added up here.
             */
            private String score;
            private String site;
            private String startTime;
            /**
             * This turn is separate from the enclosing SchsBean.turn. The two can differ, and
             * nothing keeps them in step.
             */
            private int turn;
            private String uuid;
            private String warFlagA;
            private String warFlagB;

            /**
             * Prints all twelve fields in declaration order, with turn the only unquoted one, e.g.
             * "turn=1, uuid='null'" when uuid is unset.
             */
            @Override
            public String toString() {
                return "CropsBean{" +
                        "corpsNameA='" + corpsNameA + '\'' +
                        ", corpsNameB='" + corpsNameB + '\'' +
                        ", matchUUID='" + matchUUID + '\'' +
                        ", schNameA='" + schNameA + '\'' +
                        ", schNameB='" + schNameB + '\'' +
                        ", score='" + score + '\'' +
                        ", site='" + site + '\'' +
                        ", startTime='" + startTime + '\'' +
                        ", turn=" + turn +
                        ", uuid='" + uuid + '\'' +
                        ", warFlagA='" + warFlagA + '\'' +
                        ", warFlagB='" + warFlagB + '\'' +
                        '}';
            }

            public String getCorpsNameA() {
                return corpsNameA;
            }

            public void setCorpsNameA(String corpsNameA) {
                this.corpsNameA = corpsNameA;
            }

            public String getCorpsNameB() {
                return corpsNameB;
            }

            public void setCorpsNameB(String corpsNameB) {
                this.corpsNameB = corpsNameB;
            }

            public String getMatchUUID() {
                return matchUUID;
            }

            public void setMatchUUID(String matchUUID) {
                this.matchUUID = matchUUID;
            }

            public String getSchNameA() {
                return schNameA;
            }

            public void setSchNameA(String schNameA) {
                this.schNameA = schNameA;
            }

            public String getSchNameB() {
                return schNameB;
            }

            public void setSchNameB(String schNameB) {
                this.schNameB = schNameB;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getTurn() {
                return turn;
            }

            public void setTurn(int turn) {
                this.turn = turn;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getWarFlagA() {
                return warFlagA;
            }

            public void setWarFlagA(String warFlagA) {
                this.warFlagA = warFlagA;
            }

            public String getWarFlagB() {
                return warFlagB;
            }

            public void setWarFlagB(String warFlagB) {
                this.warFlagB = warFlagB;
            }
        }
    }
}
