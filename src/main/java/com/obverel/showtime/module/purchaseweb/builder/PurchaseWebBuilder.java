/*
 * Marker type for the purchase web module builder; it adds nothing to ModuleBuilder.
 */
package com.obverel.showtime.module.purchaseweb.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface PurchaseWebBuilder extends ModuleBuilder {
}
