/*
 * Gives each ORM model the shared Z_PK key and query helpers that find a subclass's DAO through
 * its pivot(); SQL errors are rethrown unchecked.
 */
package com.obverel.juice.model;

import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.List;

/**
 * Base of the ORM models: the Core Data primary key and query by example (non-default fields).
 */
public abstract class Model<T extends Model<T>> {

    /**
     * Generated on insert, so it is null on a new object until it is saved through PIVOT.
     */
    @DatabaseField(columnName = "Z_PK", generatedId = true)
    protected Integer mPk;

    public Integer getPk() {
        return mPk;
    }

    abstract Pivot<T> pivot();

    @SuppressWarnings("unchecked")
    public List<T> queryByExample() {
        try {
            // Matches on every field holding a non-default value, so null, 0 and false fields are
            // not criteria.
            return pivot().getDao().queryForMatching((T) this);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public T queryFirstByExample() {
        List<T> list = queryByExample();
        // Takes the first row in the database's unspecified order; null when nothing matches.
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    public void refresh() {
        try {
            // Reloads all columns by pk, which is how a foreign reference holding only its pk gets
            // its other fields.
            pivot().getDao().refresh((T) this);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
