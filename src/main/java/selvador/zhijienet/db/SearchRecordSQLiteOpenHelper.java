/*
 * SQLite helper whose schema is a single records table, created on first open.
 */
package selvador.zhijienet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Job-search history: table records(id, name), newest has the highest id.
 */
public class SearchRecordSQLiteOpenHelper extends SQLiteOpenHelper {

    public SearchRecordSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // autoincrement keeps ids rising even after rows are deleted, so id order stays insertion
        // order.
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops and recreates the table, so stored search history is lost
        // rather than migrated.
        db.execSQL("drop table if exists records");
        onCreate(db);
    }
}
