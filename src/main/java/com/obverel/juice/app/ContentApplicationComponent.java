/*
 * Hands out the content manager and its store from the application's component.
 */
package com.obverel.juice.app;

import com.obverel.juice.service.content.ContentManager;
import com.obverel.juice.store.ContentStore;

public interface ContentApplicationComponent {

    ContentManager getContentManager();

    ContentStore getContentStore();
}
