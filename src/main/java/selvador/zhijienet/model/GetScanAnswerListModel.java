/*
 * Wraps a list of ScanQuesBean entries, each pairing an int quesNo with three string labels,
 * through plain accessors. The list is null until set, and the getter returns the stored reference
 * rather than a copy.
 */
package selvador.zhijienet.model;

import java.util.List;

public class GetScanAnswerListModel {
    private List<ScanQuesBean> scanQues;

    public List<ScanQuesBean> getScanQues() {
        return scanQues;
    }

    public void setScanQues(List<ScanQuesBean> scanQues) {
        this.scanQues = scanQues;
    }

    public static class ScanQuesBean {
        private String twoTypeName;
        /**
         * A primitive int, so an entry whose number was never set reads as 0. Nothing here keeps
         * numbers unique or ordered within the list.
         */
        private int quesNo;
        private String oneTypeName;
        private String quesName;

        public String getTwoTypeName() {
            return twoTypeName;
        }

        public void setTwoTypeName(String twoTypeName) {
            this.twoTypeName = twoTypeName;
        }

        public int getQuesNo() {
            return quesNo;
        }

        public void setQuesNo(int quesNo) {
            this.quesNo = quesNo;
        }

        public String getOneTypeName() {
            return oneTypeName;
        }

        public void setOneTypeName(String oneTypeName) {
            this.oneTypeName = oneTypeName;
        }

        public String getQuesName() {
            return quesName;
        }

        public void setQuesName(String quesName) {
            this.quesName = quesName;
        }
    }
}
