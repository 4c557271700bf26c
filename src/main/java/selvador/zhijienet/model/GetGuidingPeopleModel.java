/*
 * Holds a single int count, read and written through one getter and setter and defaulting to 0.
 */
package selvador.zhijienet.model;

public class GetGuidingPeopleModel {

    private int lectorGuides;

    public int getLectorGuides() {
        return lectorGuides;
    }

    public void setLectorGuides(int lectorGuides) {
        this.lectorGuides = lectorGuides;
    }
}
