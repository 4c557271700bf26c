/*
 * Wraps one writable SQLite database in protected helpers for raw SQL, inserts, updates, deletes,
 * queries and transactions, so subclasses add only table-specific logic. Each instance takes its
 * database from the process-wide DBHelper singleton in the constructor, so every DAO reads and
 * writes the same file. Transactions depend on call order: beginTransaction comes first, then
 * exactly one of commit or rollback.
 */
package selvador.zhijienet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * 继承此类，实现数据库访问基本方法
 */
public class AbstractDao {

    /**
     * 数据库的版本号
     */
    public static final int DATABASE_VERSION = 2;

    private SQLiteDatabase db;

    private Context mContext;

    public AbstractDao(Context context) {
        mContext = context;
        // 创建数据库
        DBHelper dbHelper = DBHelper.getInstance(context,
                Configuration.DatabaseFile, null, AbstractDao.DATABASE_VERSION);
        // Opening the writable database is what makes SQLiteOpenHelper run onCreate on a new file,
        // or onUpgrade when the stored version is below DATABASE_VERSION.
        this.db = dbHelper.getWritableDatabase();
    }

    /**
     * 执行SQL
     */
    protected void execute(String sql) throws SQLException {
        db.execSQL(sql);
    }

    /**
     * 删除
     */
    protected int delete(String table, String whereClause, String[] whereArgs) {
        int result = db.delete(table, whereClause, whereArgs);
        return result;
    }

    /**
     * 新建
     *
     * @param nullColumnHack 参数告诉SQL引擎，在我们的values没有指定某一列的数据时，
     *                       SQL引擎会自动把该列设置为null
     */
    protected long insert(String table, String nullColumnHack,
                          ContentValues values) throws SQLException {
        // insertOrThrow raises SQLException when the insert fails instead of returning -1; on
        // success the result is the new row ID.
        long result = db.insertOrThrow(table, nullColumnHack, values);
        return result;
    }

    /**
     * 更新
     */
    protected int update(String table, ContentValues values, String whereClause,
                         String[] whereArgs) {
        int result = db.update(table, values, whereClause, whereArgs);
        return result;
    }

    /**
     * 查询，接受完整SQL参数
     */
    protected Cursor query(String sql, String[] selectionArgs) {
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        return cursor;
    }

    /**
     * 查询，接受where之后的参数
     */
    protected Cursor query(String table, String[] columns, String selection,
                           String[] selectionArgs) {
        Cursor cursor = db.query(table, columns, selection, selectionArgs, null,
                null, null);
        return cursor;
    }

    /**
     * 查询单个整数值，接受完整SQL参数
     */
    protected int getScalarValue(String sql, String[] selectionArgs) {
        // Stays 0 when the cursor is null or has no rows, so a caller cannot tell an empty result
        // from a stored 0.
        int ret = 0;
        Cursor c = this.query(sql, selectionArgs);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                ret = c.getInt(0);
            }
            c.close();
        }
        return ret;
    }

    /**
     * 判断该数据库中是否存在指定的表
     */
    public int isCreateTable(String tableName) {

        String sql = "Select Count(*) From sqlite_master Where type='table' And name=?";
        // Table names are unique in sqlite_master, so the count is 1 when the table exists and 0
        // otherwise.
        return this.getScalarValue(sql, new String[]{String.valueOf(tableName)});
    }

    protected void beginTransaction() {
        db.beginTransaction();
    }

    protected void commit() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    protected void rollback() {
        // Ending without setTransactionSuccessful makes SQLite discard every change made since
        // beginTransaction.
        db.endTransaction();
    }

    /**
     * 销毁资源
     */
    public void dispose() {
        synchronized (db) {
            if (this.db != null && this.db.isOpen()) {
                this.db.close();
            }
        }
    }

}
