/*
 * Static entry points that let callers save, read and delete score drafts, search history and tags
 * with only a Context. Each method builds a new CustomGzhDao and forwards one call; because the
 * DAO constructor goes through the DBHelper singleton, all of them use the same database file.
 */
package selvador.zhijienet.database;

import android.content.Context;

import selvador.zhijienet.model.ScoreBean;
import selvador.zhijienet.model.TagBean;

import java.util.List;

public class DBService {

    public static void saveScore(Context context, String matchUUID, List<ScoreBean> data) {
        CustomGzhDao dao = new CustomGzhDao(context);
        // Errors are printed inside the DAO, so this returns normally even when nothing was saved.
        dao.saveScores(matchUUID, data);
    }

    public static List<ScoreBean> getScore(Context context, String matchUUID) {
        CustomGzhDao dao = new CustomGzhDao(context);
        // Returns an empty list, never null, when the match has no saved scores.
        return dao.getScores(matchUUID);
    }

    public static void deleteScore(Context context, String matchUUID) {
        CustomGzhDao dao = new CustomGzhDao(context);
        dao.deleteScores(matchUUID);
    }


    public static void saveSearch(Context context, String title) {
        CustomGzhDao dao = new CustomGzhDao(context);
        dao.saveSearch(title);
    }

    public static List<String> getSearch(Context context) {
        CustomGzhDao dao = new CustomGzhDao(context);
        return dao.getSearch();
    }

    public static void deleteSearch(Context context, String title) {
        CustomGzhDao dao = new CustomGzhDao(context);
        // Passing an empty title here clears the whole search history.
        dao.deleteSearch(title);
    }


    public static void saveTag(Context context, TagBean bean) {
        CustomGzhDao dao = new CustomGzhDao(context);
        dao.saveTag(bean);
    }

    public static List<TagBean> getTag(Context context) {
        CustomGzhDao dao = new CustomGzhDao(context);
        return dao.getTags();
    }

    public static void deleteTag(Context context, TagBean bean) {
        CustomGzhDao dao = new CustomGzhDao(context);
        dao.deleteTag(bean);
    }

    public static void deleteAllTags(Context context) {
        CustomGzhDao dao = new CustomGzhDao(context);
        dao.deleteAllTags();
    }

}
