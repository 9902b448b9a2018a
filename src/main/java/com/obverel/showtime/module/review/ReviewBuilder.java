/*
 * Marker type for the review module builder; it adds nothing to ModuleBuilder.
 */
package com.obverel.showtime.module.review;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface ReviewBuilder extends ModuleBuilder {
}
