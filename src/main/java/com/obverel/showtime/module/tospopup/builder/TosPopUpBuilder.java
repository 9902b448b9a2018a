/*
 * Marker type for the terms-of-service pop-up module builder; it adds nothing to ModuleBuilder.
 */
package com.obverel.showtime.module.tospopup.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface TosPopUpBuilder extends ModuleBuilder {
}
