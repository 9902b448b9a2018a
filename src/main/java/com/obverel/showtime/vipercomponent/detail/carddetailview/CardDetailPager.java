/*
 * Declares two int constants for implementers; it has no methods.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

public interface CardDetailPager {

    int AUTO_CYCLE_DURATION = 4000;
    int MAX_CYCLES = 1000;

}
