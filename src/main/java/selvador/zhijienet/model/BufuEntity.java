package selvador.zhijienet.model;

/**
 * Placeholder item of the amateur-match lists; the screens declare it but read nothing from it.
 */
public class BufuEntity {
}
