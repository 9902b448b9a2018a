/*
 * Marker type for the season module builder; it adds nothing to ModuleBuilder.
 */
package com.obverel.showtime.module.season.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface SeasonBuilder extends ModuleBuilder {
}
