package selvador.zhijienet;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "selvador.zhijienet";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "Huawei";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "2.9.3";
  public static final boolean LOG_DEBUG = true;
}
