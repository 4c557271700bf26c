/*
 * Wraps a list of course types, each a DataModel subclass that adds nothing, so every entry
 * carries just a code and a name.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Course types an agency publishes under.
 */
public class GetAgencyCourseClassifyModel {
    private List<CurTypeBean> curType;

    public List<CurTypeBean> getCurType() {
        return curType;
    }

    public void setCurType(List<CurTypeBean> curType) {
        this.curType = curType;
    }

    public static class CurTypeBean extends DataModel {
    }
}
