package selvador.zhijienet.database;

/**
 * 此类用来保存应用程序的一些 设置信息 , <br>
 * 如数据库文件名等信息
 */
public class Configuration {

    /**
     * 数据库文件名
     */
    public static final String DatabaseFile = "ZhijieNet.db3";

}
