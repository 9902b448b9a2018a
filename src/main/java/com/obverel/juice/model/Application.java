/*
 * ORM entity for the ZAPPLICATION row seeded from the bundled content; code and name have getters
 * only, so this class offers no way to change them.
 */
package com.obverel.juice.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The app's own record (one row): its code selects app-specific screens.
 */
@DatabaseTable(tableName = "ZAPPLICATION")
public class Application extends Model<Application> {

    /**
     * Shared DAO access for this table, returned by pivot() for the Model query helpers.
     */
    public static final Pivot<Application> PIVOT = new Pivot<>(Application.class);

    @DatabaseField(columnName = "ZCODE")
    private String mCode;
    @DatabaseField(columnName = "ZNAME")
    private String mName;

    @Override
    Pivot<Application> pivot() {
        return PIVOT;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
