/*
 * Holds the position types in a reply; each entry is a DataModel subclass that declares no members
 * of its own.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Position types a company recruits for.
 */
public class QueryRecruitPositionTypeModel {
    private List<PostListBean> postList;

    public List<PostListBean> getPostList() {
        return postList;
    }

    public void setPostList(List<PostListBean> postList) {
        this.postList = postList;
    }

    public static class PostListBean extends DataModel {
    }
}
