package selvador.zhijienet.model;

/**
 * Job-direction tag (code/name), also kept in the local tag table.
 */
public class TagBean extends DataModel {
}
