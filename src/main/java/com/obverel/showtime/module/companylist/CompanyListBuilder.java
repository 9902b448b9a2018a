/*
 * Marker type for the builder that makes the company list module.
 */
package com.obverel.showtime.module.companylist;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface CompanyListBuilder extends ModuleBuilder {
}
