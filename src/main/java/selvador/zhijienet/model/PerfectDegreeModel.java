/*
 * Holds one completeness figure as text, percent sign included as in the sample, so it must be
 * parsed before any arithmetic.
 */
package selvador.zhijienet.model;

/**
 * 我的基本页面
 */

public class PerfectDegreeModel {


    /**
     * perfectDegree : 47.06%
     */

    private String perfectDegree;

    public String getPerfectDegree() {
        return perfectDegree;
    }

    public void setPerfectDegree(String perfectDegree) {
        this.perfectDegree = perfectDegree;
    }
}
