/*
 * Marker type for the push pop-up module builder; it adds nothing to ModuleBuilder.
 */
package com.obverel.showtime.module.pushpopup.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface PushPopUpBuilder extends ModuleBuilder {
}
