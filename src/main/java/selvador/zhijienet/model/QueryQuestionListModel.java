/*
 * Holds one page of questions; each entry declares no members of its own and takes its shape from
 * HandleExamModel.FalselistBean.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * A page of questions to answer.
 */
public class QueryQuestionListModel {
    private List<QuesListBean> quesList;

    public List<QuesListBean> getQuesList() {
        return quesList;
    }

    public void setQuesList(List<QuesListBean> quesList) {
        this.quesList = quesList;
    }

    public static class QuesListBean extends HandleExamModel.FalselistBean {
    }
}
