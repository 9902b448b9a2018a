package com.obverel.showtime.service.resource;

public interface ResourceManager {

    String getString(int resId);

    String getString(int resId, Object... args);

    /** A string resource by name; "" when there is none. */
    String getString(String name);

    String getString(String name, Object... args);
}
