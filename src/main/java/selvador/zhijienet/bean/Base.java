/*
 * Empty superclass that makes every subclass Serializable.
 */
package selvador.zhijienet.bean;

import java.io.Serializable;

public abstract class Base implements Serializable {
}
