/*
 * Keeps one process-wide SQLite helper for the content tables and seeds it from a bundled JSON
 * asset. init replaces the singleton when handed a different application context, and get returns
 * it, throwing until init has run; Pivot reaches every DAO through get. When the file is first
 * created, onCreate builds each table in TABLES, then loadContent parses the asset and insert
 * writes each row with bound values. A version bump drops all tables and repeats the creation, so
 * rows written at runtime are lost and only the asset's rows come back.
 */
package com.obverel.juice.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obverel.juice.model.Application;
import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Feedback;
import com.obverel.juice.model.Image;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.model.Media;
import com.obverel.juice.model.Poi;
import com.obverel.juice.model.Rerun;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The content database. On first start it creates the Core Data style tables and loads the
 * shipped rows from assets/content.json ({"ZTABLE": [{"ZCOLUMN": value, ...}, ...], ...}).
 */
public class ContentDatabase extends OrmLiteSqliteOpenHelper {

    public static final String NAME = "content.sqlite";
    public static final String CONTENT_ASSET = "content.json";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which wipes and reseeds every table.
     */
    private static final int VERSION = 1;
    /**
     * Tables onCreate creates and onUpgrade drops; a model left out here gets no table, so its
     * Pivot queries throw.
     */
    private static final Class<?>[] TABLES = {Application.class, Item.class, Rerun.class,
            Poi.class, Media.class, Image.class, LocationRegion.class, Customer.class,
            Feedback.class};

    /**
     * Guarded by the class lock through the synchronized init and get.
     */
    private static ContentDatabase sInstance;

    private final Context mContext;

    private ContentDatabase(Context context) {
        super(context, NAME, null, VERSION);
        mContext = context;
    }

    /** Opens the database of this application (again, after the application changed). */
    public static synchronized ContentDatabase init(Context context) {
        // The application context is kept so the helper does not hold an activity or service, and
        // so the identity check below compares like with like.
        Context appContext = context.getApplicationContext();
        // Reference comparison: a new helper is built only on first use or when a different
        // application context arrives; repeated calls with the same app return the existing one.
        if (sInstance == null || sInstance.mContext != appContext) {
            if (sInstance != null) {
                // The previous helper is closed before replacement so its connection is released.
                sInstance.close();
            }
            sInstance = new ContentDatabase(appContext);
        }
        return sInstance;
    }

    public static synchronized ContentDatabase get() {
        if (sInstance == null) {
            throw new IllegalStateException("ContentDatabase.init(Context) has not run");
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
            // Runs only after all tables exist, so every insert finds its table.
            loadContent(database);
        } catch (SQLException | IOException | JSONException e) {
            // Checked failures become IllegalStateException, which aborts opening the database.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // ignoreErrors is true, so a table missing from the older file does not stop the
                // drop loop.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        // Recreates and reseeds from the asset; rows written at runtime are not carried over.
        onCreate(database, connectionSource);
    }

    private void loadContent(SQLiteDatabase database) throws IOException, JSONException {
        JSONObject content;
        // The try-with-resources closes the asset stream even when reading fails.
        try (InputStream in = mContext.getAssets().open(CONTENT_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; each pass copies only the
            // bytes actually read.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            // The whole asset is decoded as UTF-8 before parsing, so its full text is held in
            // memory.
            content = new JSONObject(out.toString("UTF-8"));
        }
        // Each top-level key is taken as a table name and its array as the rows to insert.
        Iterator<String> tables = content.keys();
        while (tables.hasNext()) {
            String table = tables.next();
            // getJSONArray throws JSONException if a key's value is not an array, which onCreate
            // turns into IllegalStateException.
            JSONArray rows = content.getJSONArray(table);
            for (int i = 0; i < rows.length(); i++) {
                insert(database, table, rows.getJSONObject(i));
            }
        }
    }

    /**
     * Builds one INSERT from the row's keys as column names and binds the values as arguments.
     * Example: table ZITEM with {"ZTITLE":"A","ZCANBESHARED":true} gives INSERT INTO ZITEM
     * (ZTITLE,ZCANBESHARED) VALUES (?,?) with arguments ["A", 1]. Columns the row omits are left
     * to the column's default.
     */
    private static void insert(SQLiteDatabase database, String table, JSONObject row)
            throws JSONException {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> values = new ArrayList<>();
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String column = keys.next();
            Object value = row.get(column);
            // true is stored as 1 and false as 0, the integer form the boolean columns hold.
            if (value instanceof Boolean) {
                value = (Boolean) value ? 1 : 0;
            } else if (value == JSONObject.NULL) {
                value = null;
            }
            // The separator goes before every column but the first, giving a comma-separated list;
            // marks grows in step, one ? per value.
            columns.append(columns.length() > 0 ? "," : "").append(column);
            marks.append(marks.length() > 0 ? ",?" : "?");
            values.add(value);
        }
        database.execSQL("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")",
                values.toArray());
    }
}
