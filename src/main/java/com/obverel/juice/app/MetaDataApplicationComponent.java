/*
 * Provides the app's metadata service from the application component.
 */
package com.obverel.juice.app;

import com.obverel.juice.service.metadata.MetaData;

public interface MetaDataApplicationComponent {

    MetaData getMetaData();
}
