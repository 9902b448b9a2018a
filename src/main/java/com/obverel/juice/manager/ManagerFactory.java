package com.obverel.juice.manager;

import com.obverel.juice.db.ContentDatabase;

/** Base Application of apps built on the framework: opens the content database. */
public class ManagerFactory extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContentDatabase.init(this);
    }
}
