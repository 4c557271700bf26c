/*
 * Pairs the ranking list with the user's own entry. Both build on ShareModel.RankingShareBean, but
 * only the own entry adds a uuid.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Answer ranking of one theme, with the user's own place.
 */
public class QueryTopPeopleRankModel {
    /**
     * Null until set, so check it before use.
     */
    private OwnBean own;
    private List<RankListBean> rankList;

    public OwnBean getOwn() {
        return own;
    }

    public void setOwn(OwnBean own) {
        this.own = own;
    }

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankListBean> rankList) {
        this.rankList = rankList;
    }

    /**
     * The added uuid is the only difference between OwnBean and RankListBean.
     */
    public static class OwnBean extends ShareModel.RankingShareBean {
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    public static class RankListBean extends ShareModel.RankingShareBean {
    }
}
