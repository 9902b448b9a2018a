/*
 * Marker type for the panel calendar detail builder; it adds no methods.
 */
package com.obverel.showtime.module.panelcalendardetail.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface PanelCalendarDetailBuilder extends ModuleBuilder {
}
