/*
 * Holds a list of sub-theme entries, each with text twoType and oneType values, an integer
 * completion rate and an integer count. The classes are plain holders; nothing here derives the
 * rate from the count or sorts the list.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 娱乐界面列表多题库
 */

public class PlayChildThemeListModel {

    /**
     * subThemeList : [{"compRate":50,"oneType":"题目","playingCount":2},{"compRate":50,"oneType":"题目2","playingCount":2},{"compRate":50,"oneType":"题目3","playingCount":2},{"compRate":50,"oneType":"题目4","playingCount":2}]
     */

    private List<SubThemeListBean> subThemeList;

    public List<SubThemeListBean> getSubThemeList() {
        return subThemeList;
    }

    public void setSubThemeList(List<SubThemeListBean> subThemeList) {
        this.subThemeList = subThemeList;
    }

    public static class SubThemeListBean {
        /**
         * twoType's accessors sit before its declaration, which Java permits; it is absent from
         * the sample, so it stays null unless supplied.
         */
        public String getTwoType() {
            return twoType;
        }

        public void setTwoType(String twoType) {
            this.twoType = twoType;
        }

        /**
         * compRate : 50
         * oneType : 题目
         * playingCount : 2
         */

        private String twoType;
        /**
         * An int, so a rate like 50 in the sample carries no fraction.
         */
        private int compRate;
        private String oneType;
        private int playingCount;

        public int getCompRate() {
            return compRate;
        }

        public void setCompRate(int compRate) {
            this.compRate = compRate;
        }

        public String getOneType() {
            return oneType;
        }

        public void setOneType(String oneType) {
            this.oneType = oneType;
        }

        public int getPlayingCount() {
            return playingCount;
        }

        public void setPlayingCount(int playingCount) {
            this.playingCount = playingCount;
        }
    }
}
