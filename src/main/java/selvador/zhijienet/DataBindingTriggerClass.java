/*
 * Declares an empty public class with no members.
 */
package selvador.zhijienet;

public class DataBindingTriggerClass {
}
