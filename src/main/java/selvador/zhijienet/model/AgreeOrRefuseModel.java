/*
 * Carries an int score count and a boolean success flag through plain getters and setters; the
 * sample comment pairs a count of 18 with true.
 */
package selvador.zhijienet.model;

public class AgreeOrRefuseModel {


    /**
     * scoreNum : 18
     * success : true
     */

    private int scoreNum;
    private boolean success;

    public int getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
