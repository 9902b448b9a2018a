/*
 * Implements MetaData with only a constructor, which takes a Context and stores nothing.
 */
package com.obverel.juice.service.metadata;

import android.content.Context;

public class MetaDataImpl implements MetaData {

    public MetaDataImpl(Context context) {
    }
}
