package selvador.zhijienet.model;

/**
 * Reply type of an HttpApi call that no screen makes; nothing reads it, so it declares no fields.
 */
public class PersonalHomePageModel {
}
