/*
 * Wraps a list of entries, each carrying a single oneType string; the list is null until set and
 * is returned as the same object.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Question themes the user has played.
 */
public class PlayThemeListModel {
    private List<PlayListBean> playList;

    public List<PlayListBean> getPlayList() {
        return playList;
    }

    public void setPlayList(List<PlayListBean> playList) {
        this.playList = playList;
    }

    public static class PlayListBean {
        private String oneType;

        public String getOneType() {
            return oneType;
        }

        public void setOneType(String oneType) {
            this.oneType = oneType;
        }
    }
}
