package selvador.zhijienet.ui.fragment.improve.courselist;

/**
 * "Catalog" tab of an offline course: the same section list as an online course's.
 */
public class CourseCatalogFragment extends CourseCatalogOnlineFragment {
}
