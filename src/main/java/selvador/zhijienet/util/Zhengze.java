package selvador.zhijienet.util;

/**
 * description：正则表达式
 */

public class Zhengze {
}
