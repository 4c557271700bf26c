/*
 * Supplies the single SQLiteOpenHelper shared by all DAOs and defines how the database file is
 * built and upgraded. A new database gets its tables from the asset schema/schema.sql through
 * execSchema, while any version upgrade drops and recreates score_save, search_list and tag_list,
 * discarding their rows.
 */
package selvador.zhijienet.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper dbHelper = null;

    private Context mContext;

    /**
     * 获得对象
     */
    public static synchronized DBHelper getInstance(Context context,
                                                    String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Only the first call constructs the helper; later calls get that same instance back, and
        // their name, factory and version are ignored.
        if (dbHelper == null) {
            dbHelper = new DBHelper(context, name, factory, version);
        }
        return dbHelper;
    }

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        super(context, name, factory, version);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("-----------------------------初始化数据库-----------------------------");
        this.execSchema(db, "schema.sql");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        /*
         * 更新数据库
         */
        System.out.println("-----------------------------更新数据库-----------------------------");
        // Because each table is dropped and recreated, every upgrade, whatever oldVersion is,
        // loses saved scores, search history and tags.
        db.execSQL("DROP TABLE IF EXISTS score_save;");
        db.execSQL("CREATE TABLE [score_save]([matchUUID] TEXT,[pos] INT default -1, [score_a] TEXT,[score_b] TEXT);");

        // 搜索记录
        db.execSQL("DROP TABLE IF EXISTS search_list;");
        db.execSQL("CREATE TABLE [search_list] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT,[title] TEXT);");

        db.execSQL("DROP TABLE IF EXISTS tag_list;");
        db.execSQL("CREATE TABLE [tag_list] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT,[name] TEXT,[code] TEXT,[index] INT default -1);");

    }

    /**
     * 执行架构文件
     *
     * @param db         SQLiteDatabase
     * @param schemaName assets/schema 目录下的架构文件名
     */
    private void execSchema(SQLiteDatabase db, String schemaName) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(this.mContext
                    .getAssets().open("schema/" + schemaName)));
            String buffer = "";
            String line;
            // Lines are appended to a buffer until one ends with a semicolon after trimming, which
            // marks a whole statement; execSQL runs one statement per call, so the file is split
            // this way.
            while ((line = in.readLine()) != null) {
                buffer += line;
                if (line.trim().endsWith(";")) {
                    // Every semicolon in the buffer is removed before executing, not only the
                    // closing one.
                    db.execSQL(buffer.replace(";", ""));
                    buffer = "";
                }
            }
        } catch (IOException e) {
            // A read failure is only printed, so onCreate can finish with some or none of the
            // tables created.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
