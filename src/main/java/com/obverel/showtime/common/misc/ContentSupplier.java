/*
 * Interface with separate calls for loading content and for updating it.
 */
package com.obverel.showtime.common.misc;

public interface ContentSupplier {

    void loadContent();

    void updateContent();
}
