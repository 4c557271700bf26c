package selvador.zhijienet.bean;

import java.io.Serializable;

/**
 * Serializable base of reply beans such as LoginModel.
 */
public abstract class Entity implements Serializable {
}
