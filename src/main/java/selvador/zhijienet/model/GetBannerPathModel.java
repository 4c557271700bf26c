/*
 * Wraps a list of entries, each pairing an image file path with a link URL; the list is null until
 * set and is returned without copying.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Banner / start-page images with their links.
 */
public class GetBannerPathModel {
    private List<AppStartsBean> appStarts;

    public List<AppStartsBean> getAppStarts() {
        return appStarts;
    }

    public void setAppStarts(List<AppStartsBean> appStarts) {
        this.appStarts = appStarts;
    }

    /**
     * Both strings are kept exactly as given; nothing here checks that a path or link is present
     * or well formed.
     */
    public static class AppStartsBean {
        private String filePath;
        private String linkUrl;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
