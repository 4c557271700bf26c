package selvador.zhijienet.bean;

import selvador.zhijienet.model.DataModel;

/**
 * Dictionary entry (code/name) for pickers of school, major, salary, education and the like.
 */
public class DictBean extends DataModel {
}
