/*
 * Marker type for the more-menu item list builder; it adds no methods.
 */
package com.obverel.showtime.module.moremenuitemlist.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface MoreMenuItemListBuilder extends ModuleBuilder {
}
