/*
 * Wraps a list of match result entries, each holding a corps name, a person count, a school UUID,
 * a university name and a war flag string. The outer class only stores and returns the list; the
 * nested MatchResultsBean, which implements Serializable, exposes its five fields through getters
 * and setters.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

public class BufuResultItem {

    /**
     * Null until setMatchResults runs; toString prints each entry through
     * MatchResultsBean.toString.
     */
    private List<MatchResultsBean> matchResults;

    public List<MatchResultsBean> getMatchResults() {
        return matchResults;
    }

    public void setMatchResults(List<MatchResultsBean> matchResults) {
        this.matchResults = matchResults;
    }

    @Override
    public String toString() {
        return "BufuResultItem{" +
                "matchResults=" + matchResults +
                '}';
    }

    public static class MatchResultsBean implements Serializable {

        public String getCorpsName() {
            return corpsName;
        }

        public void setCorpsName(String corpsName) {
            this.corpsName = corpsName;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public String getSchoolUUID() {
            return schoolUUID;
        }

        public void setSchoolUUID(String schoolUUID) {
            this.schoolUUID = schoolUUID;
        }

        public String getUniversityName() {
            return universityName;
        }

        public void setUniversityName(String universityName) {
            this.universityName = universityName;
        }

        public String getWarFlag() {
            return warFlag;
        }

        public void setWarFlag(String warFlag) {
            this.warFlag = warFlag;
        }

        /**
         * Prints all five fields, quoting the four strings; a null string shows as null inside the
         * quotes.
         */
        @Override
        public String toString() {
            return "MatchResultsBean{" +
                    "corpsName='" + corpsName + '\'' +
                    ", personNum=" + personNum +
                    ", schoolUUID='" + schoolUUID + '\'' +
                    ", universityName='" + universityName + '\'' +
                    ", warFlag='" + warFlag + '\'' +
                    '}';
        }

        private String corpsName;
        private int personNum;
        private String schoolUUID;
        private String universityName;
        /**
         * Typed as String rather than boolean, so the flag holds whatever text is set.
         */
        private String warFlag;


    }
}
