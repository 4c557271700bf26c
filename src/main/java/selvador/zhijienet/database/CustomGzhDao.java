/*
 * Stores three kinds of local data: per-match score drafts in score_save, search history in
 * search_list and tags in tag_list. Each save first queries for an existing row and then inserts
 * or updates, and each read walks a cursor into beans or strings. Every method catches and prints
 * its own exceptions, so callers get no error signal, only an empty or partial list or an
 * unchanged table. Cursors are closed in finally blocks once each query is consumed.
 */
package selvador.zhijienet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import selvador.zhijienet.model.ScoreBean;
import selvador.zhijienet.model.TagBean;

import java.util.ArrayList;
import java.util.List;

public class CustomGzhDao extends AbstractDao {

    public CustomGzhDao(Context context) {
        super(context);
    }

    /**
     * Upserts one row per entry, looked up by matchUUID and pos, so other matches' drafts stay.
     * Each cursor is closed in its finally before the next query, and an exception on one entry
     * is printed and the loop moves on.
     */
    public void saveScores(String matchUUID, List<ScoreBean> data) {
        String sql = "";
        Cursor c = null;
        for (int i = 0; i < data.size(); i++) {
            sql = "select pos from score_save where pos = ? and matchUUID = ? ";
            // The position is bound as text, but pos has INT affinity, so SQLite converts the
            // bound value to a number before comparing and stored integers still match.
            c = query(sql, new String[]{String.valueOf(data.get(i).getPosition()), matchUUID});
            if (c != null) {
                try {
                    // No matching row means this match has no draft at this position yet, so one
                    // is inserted; for example saving pos 3 of match m1 twice inserts on the first
                    // call and updates that same row on the second.
                    if (!c.moveToFirst()) {
                        ContentValues values = new ContentValues();
                        values.put("matchUUID", matchUUID);
                        values.put("pos", data.get(i).getPosition());
                        values.put("score_a", data.get(i).getScore_a());
                        values.put("score_b", data.get(i).getScore_b());
                        super.insert("score_save", null, values);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("matchUUID", matchUUID);
                        values.put("pos", data.get(i).getPosition());
                        values.put("score_a", data.get(i).getScore_a());
                        values.put("score_b", data.get(i).getScore_b());
                        // 只更新与查询到的位置对应的那一行
                        update("score_save", values, "pos = ? and matchUUID = ?",
                                new String[]{String.valueOf(data.get(i).getPosition()), matchUUID});

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (c != null)
                        c.close();
                }
            }
        }
        if (c != null)
            c.close();
    }

    public List<ScoreBean> getScores(String matchUUID) {
        List<ScoreBean> scores = new ArrayList<ScoreBean>();
        String sql = "select pos, score_a, score_b from score_save where matchUUID = ?";
        // Rows come back in no stated order, so callers should rely on each bean's position rather
        // than its place in the list.
        Cursor c = this.query(sql, new String[]{matchUUID});
        if (c != null) {
            try {
                // moveToFirst is false for zero rows, which leaves the list empty; an exception
                // part way through keeps the beans already read.
                if (c.moveToFirst()) {
                    do {
                        ScoreBean bean = new ScoreBean();
                        bean.setPosition(c.getInt(0));
                        bean.setScore_a(c.getString(1));
                        bean.setScore_b(c.getString(2));
                        scores.add(bean);
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null)
                    c.close();
            }
        }
        return scores;
    }

    /**
     * Clears the scores of one match.
     */
    public void deleteScores(String matchUUID) {
        try {
            // Rows of other matches are not touched, and a failure is only printed.
            delete("score_save", "matchUUID = ?", new String[]{matchUUID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveSearch(String title) {
        String sql = "select title from search_list where title = ? ";
        Cursor c = query(sql, new String[]{title});
        if (c != null) {
            try {
                // A title already in the table is not inserted again, so it keeps its old _id and
                // does not move to the top of getSearch's newest-first list.
                if (!c.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put("title", title);
                    super.insert("search_list", null, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null)
                    c.close();
            }
        }

    }


    public List<String> getSearch() {
        List<String> titles = new ArrayList<String>();
        // Descending autoincrement _id puts the newest titles first, and limit 0,10 returns at
        // most ten of them; older rows stay in the table.
        String sql = "select title from search_list order by _id desc limit 0,10";
        Cursor c = this.query(sql, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        titles.add(c.getString(0));
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null)
                    c.close();
            }
        }

        return titles;
    }

    public void deleteSearch(String title) {
        try {
            String sql = "";
            // An empty title clears the whole history; any other value removes only rows with
            // exactly that title.
            if ("".equals(title)) {
                sql = "delete from search_list";
                super.execute(sql);
            } else {
                String whereClause = "title=?"; // where语句的条件,？是占位符
                String[] whereArgs = {title}; // 填充占位符
                this.delete("search_list", whereClause, whereArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveTag(TagBean bean) {
        String sql = "select name from tag_list where name = ? ";
        Cursor c = query(sql, new String[]{bean.getName()});
        if (c != null) {
            try {
                // Tags are deduplicated by name alone, so saving a known name with a different
                // code leaves the stored code unchanged.
                if (!c.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put("name", bean.getName());
                    values.put("code", bean.getCode());
                    super.insert("tag_list", null, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null)
                    c.close();
            }
        }
        if (c != null)
            c.close();
    }

    public List<TagBean> getTags() {
        List<TagBean> tags = new ArrayList<TagBean>();
        // Unlike getSearch there is no limit: every tag is returned, newest first by _id.
        String sql = "select name,code from tag_list order by _id desc ";
        Cursor c = this.query(sql, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        TagBean bean = new TagBean();
                        // Columns are found by name, so reordering the select list does not break
                        // this mapping.
                        bean.setName(c.getString(c.getColumnIndex("name")));
                        bean.setCode(c.getString(c.getColumnIndex("code")));
                        tags.add(bean);
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null)
                    c.close();
            }
        }

        return tags;
    }

    public void deleteTag(TagBean bean) {
        try {
            String whereClause = "name=?"; // where语句的条件,？是占位符
            String[] whereArgs = {bean.getName()}; // 填充占位符
            // Only the name is matched, so the bean's code plays no part in which rows are
            // deleted.
            this.delete("tag_list", whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAllTags() {
        try {
            String sql = "delete from tag_list";
            super.execute(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
