package com.obverel.showtime.module.timedaction;

import com.obverel.showtime.common.builder.ModuleBuilder;
import com.obverel.showtime.store.TimedActionStore;

/**
 * Builds TIMED_REVIEW and TIMED_SURVEY (args "moduleType" = the Module).
 */
public interface TimedActionBuilder extends ModuleBuilder {

    /** True when the store's prompt has not been refused for good and its date has come (none set: due). */
    boolean isDue(TimedActionStore store);
}
