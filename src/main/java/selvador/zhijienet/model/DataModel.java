/*
 * Holds a code and its display name as two independent strings; the setters store values as given,
 * with no check that the two match.
 */
package selvador.zhijienet.model;

/**
 * Data dictionary entry: code and display name.
 */
public class DataModel {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
