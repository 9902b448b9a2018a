/*
 * Navigation contract with one method per main-menu destination, two of which take an item id,
 * plus a shared fallback implementation that opens no screen.
 */
package com.obverel.showtime.vipercomponent.menu;

import com.obverel.juice.util.Log;

/** Opens the screen of a main-menu tab (MainActivity). */
public interface MainMenuRouter {

    /**
     * Log tag of the fallback router; as an interface field it is implicitly public, static and
     * final.
     */
    String TAG = MainMenuRouter.class.getSimpleName();

    void showItemGroupListMap();

    void showCalendarListMap();

    void showPoiListMap();

    void showCalendarList(int itemId);

    void showRecentList();

    void showMoreMenu();

    void showNewsList();

    void showCompanyList();

    void showList(int itemId);

    /** Router whose methods only log; used while the presenter is not attached. */
    MainMenuRouter DUMMY_ROUTER = new MainMenuRouter() {

        // Every method of this single shared instance only writes an info log naming itself under
        // TAG. The itemId arguments are ignored, so calls through this router change no screen.
        @Override
        public void showItemGroupListMap() {
            Log.i(TAG, "called DUMMY showItemGroupListMap method!");
        }

        @Override
        public void showCalendarListMap() {
            Log.i(TAG, "called DUMMY showCalendarListMap method!");
        }

        @Override
        public void showPoiListMap() {
            Log.i(TAG, "called DUMMY showPoiListMap method!");
        }

        @Override
        public void showCalendarList(int itemId) {
            Log.i(TAG, "called DUMMY showCalendarList method!");
        }

        @Override
        public void showRecentList() {
            Log.i(TAG, "called DUMMY showRecentList method!");
        }

        @Override
        public void showMoreMenu() {
            Log.i(TAG, "called DUMMY showMoreMenu method!");
        }

        @Override
        public void showNewsList() {
            Log.i(TAG, "called DUMMY showNewsList method!");
        }

        @Override
        public void showCompanyList() {
            Log.i(TAG, "called DUMMY showCompanyList method!");
        }

        @Override
        public void showList(int itemId) {
            Log.i(TAG, "called DUMMY showList method!");
        }
    };
}
