/*
 * Holds a list of DataModel entries behind a getter and setter; the list is null until set.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 数据字典
 */

public class DataDictionaryModel {

    private List<DataModel> mDataModels;

    public List<DataModel> getDataModels() {
        return mDataModels;
    }

    public void setDataModels(List<DataModel> dataModels) {
        mDataModels = dataModels;
    }
}
