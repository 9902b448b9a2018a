/*
 * Marker type for the recent list module builder; it adds nothing to ModuleBuilder.
 */
package com.obverel.showtime.module.recentlist.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface RecentListBuilder extends ModuleBuilder {
}
