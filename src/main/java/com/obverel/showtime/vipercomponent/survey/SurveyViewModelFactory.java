/*
 * Builds survey view models: the first overload from the campaign metadata mapping, the second for
 * a validation error on one field key.
 */
package com.obverel.showtime.vipercomponent.survey;

import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.store.model.CustomerMetadataMapping;
import com.obverel.showtime.vipercomponent.survey.surveyview.model.SurveyViewModel;

public interface SurveyViewModelFactory {

    SurveyViewModel createViewModel(CustomerMetadataMapping mapping);

    SurveyViewModel createViewModel(DataValidator.Error error, String field);
}
