/*
 * Holds a parsed ranking list; each entry takes all its fields from ShareModel.RankingShareBean
 * and adds none.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Answer ranking of all classes.
 */
public class QueryAllClassRankModel {
    private List<RankListBean> rankList;

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankListBean> rankList) {
        this.rankList = rankList;
    }

    public static class RankListBean extends ShareModel.RankingShareBean {
    }
}
