/*
 * Marker type for the builder that makes the calendar list module.
 */
package com.obverel.showtime.module.calendarlist;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface CalendarListBuilder extends ModuleBuilder {
}
