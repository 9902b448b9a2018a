package com.obverel.juice.app;

/**
 * Framework constants; the app's Constants extends this.
 */
public interface Constants {
}
