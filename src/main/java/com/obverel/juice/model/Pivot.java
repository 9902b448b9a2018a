/*
 * Each model's static PIVOT wraps ORMLite calls for one class, fetching the DAO from the current
 * ContentDatabase on every call rather than holding it, so a reopened database is picked up. Every
 * method needs ContentDatabase.init to have run first; otherwise get() throws.
 */
package com.obverel.juice.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.obverel.juice.db.ContentDatabase;

import java.sql.SQLException;
import java.util.List;

/**
 * Static DAO access for one model class; SQL errors surface as IllegalStateException.
 */
public final class Pivot<T> {

    private final Class<T> mClass;

    Pivot(Class<T> clazz) {
        mClass = clazz;
    }

    public Dao<T, Integer> getDao() {
        try {
            return ContentDatabase.get().getDao(mClass);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public T queryForId(Integer id) {
        // A null id short-circuits, so callers can pass an absent id straight in.
        if (id == null) {
            return null;
        }
        try {
            return getDao().queryForId(id);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<T> queryForAll() {
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public QueryBuilder<T, Integer> getQueryBuilder() {
        return getDao().queryBuilder();
    }

    /** Rows whose column equals the value, ordered by orderColumn ascending. */
    public List<T> queryForEq(String column, Object value, String orderColumn) {
        try {
            // SelectArg binds the value as a parameter; example: queryForEq("ZITEM", 7,
            // "ZORDERNUM") selects rows whose ZITEM is 7, lowest ZORDERNUM first.
            return getQueryBuilder().orderBy(orderColumn, true).where().eq(column, new SelectArg(value)).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void createOrUpdate(T model) {
        try {
            // Inserts when the id is null or not found and updates otherwise, filling mPk on
            // insert.
            getDao().createOrUpdate(model);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void delete(T model) {
        try {
            // Deletes the row matching the model's id.
            getDao().delete(model);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
