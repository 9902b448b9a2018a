/*
 * Marker type for the builder that makes the card detail module.
 */
package com.obverel.showtime.module.carddetail.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface CardDetailBuilder extends ModuleBuilder {
}
