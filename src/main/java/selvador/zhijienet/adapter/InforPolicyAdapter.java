package selvador.zhijienet.adapter;

/**
 * app政策的adapter
 */
public class InforPolicyAdapter {
}
