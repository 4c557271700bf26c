/*
 * Holds one int score count with a getter and setter; reads 0 until set.
 */
package selvador.zhijienet.model;

public class UserScore {

    private int scoreNum;

    public int getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }
}
