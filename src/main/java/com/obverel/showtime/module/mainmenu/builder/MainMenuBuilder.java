/*
 * Marker type for the builder that makes the main menu module.
 */
package com.obverel.showtime.module.mainmenu.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface MainMenuBuilder extends ModuleBuilder {
}
