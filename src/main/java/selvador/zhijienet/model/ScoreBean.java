/*
 * Serializable holder of two score strings and an int position, with accessors and a toString that
 * prints all three.
 */
package selvador.zhijienet.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing a field changes it.
 */
public class ScoreBean implements Serializable{
    /**
     * Fields are package-private, so code in this package can read or write them without the
     * accessors.
     */
    String score_a;
    String score_b;
    int position;

    public String getScore_a() {
        return score_a;
    }

    public void setScore_a(String score_a) {
        this.score_a = score_a;
    }

    public String getScore_b() {
        return score_b;
    }

    public void setScore_b(String score_b) {
        this.score_b = score_b;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "ScoreBean{" +
                "score_a='" + score_a + '\'' +
                ", score_b='" + score_b + '\'' +
                ", position=" + position +
                '}';
    }
}
