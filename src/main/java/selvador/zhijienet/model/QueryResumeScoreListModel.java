/*
 * Holds the resume's honour entries; each element reuses AppResumePreviewModel.SelfHonorBean
 * unchanged, so both replies share one shape.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Honour pictures of the resume.
 */
public class QueryResumeScoreListModel {
    private List<SelfHonorBean> selfHonor;

    public List<SelfHonorBean> getSelfHonor() {
        return selfHonor;
    }

    public void setSelfHonor(List<SelfHonorBean> selfHonor) {
        this.selfHonor = selfHonor;
    }

    public static class SelfHonorBean extends AppResumePreviewModel.SelfHonorBean {
    }
}
