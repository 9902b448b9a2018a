package com.obverel.showtime.vipercomponent.detail;

/**
 * Contract class for Card Detail call to actions
 *
 */
public interface CardDetailCallToAction {

    enum Type {
        BUY, MAP
    }

    /**
     * Bundle keys for performCallToAction parameters. The sender and the reader must use these
     * same keys.
     */
    interface Params {
        String ITEM_ID = "itemId";
        String ITEM_TITLE = "itemTitle";
        String POI_ID = "poiId";
        String DATE = "date";
        String SHOW_CONCLUDED = "showConcluded";
    }
}
