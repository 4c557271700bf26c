/*
 * Wraps a single article whose fields all come from the list entry type
 * QueryInfoTypeListModel.InforListBean.
 */
package selvador.zhijienet.model;

/**
 * One information article.
 */
public class QueryInfoDetailModel {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean extends QueryInfoTypeListModel.InforListBean {
    }
}
