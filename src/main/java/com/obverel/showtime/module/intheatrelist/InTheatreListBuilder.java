/*
 * Marker type for the builder that makes the in-theatre list module.
 */
package com.obverel.showtime.module.intheatrelist;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface InTheatreListBuilder extends ModuleBuilder {
}
