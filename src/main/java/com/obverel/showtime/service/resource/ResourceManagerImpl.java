/*
 * Resolves string resources through the Context, either by id or by a name looked up in the app's
 * own package. A name with no matching string yields "" instead of an exception.
 */
package com.obverel.showtime.service.resource;

import android.content.Context;

public class ResourceManagerImpl implements ResourceManager {

    private Context mContext;

    public ResourceManagerImpl(Context context) {
        mContext = context;
    }

    @Override
    public String getString(int resId) {
        return mContext.getString(resId);
    }

    @Override
    public String getString(int resId, Object... args) {
        // args fill the resource's format placeholders.
        return mContext.getString(resId, args);
    }

    @Override
    public String getString(String name) {
        int id = mContext.getResources().getIdentifier(name, "string", mContext.getPackageName());
        return id == 0 ? "" : mContext.getString(id);
    }

    @Override
    public String getString(String name, Object... args) {
        int id = mContext.getResources().getIdentifier(name, "string", mContext.getPackageName());
        return id == 0 ? "" : mContext.getString(id, args);
    }
}
