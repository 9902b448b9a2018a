/*
 * Marker type for the survey module builder; it adds nothing to ModuleBuilder.
 */
package com.obverel.showtime.module.survey;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface SurveyBuilder extends ModuleBuilder {
}
