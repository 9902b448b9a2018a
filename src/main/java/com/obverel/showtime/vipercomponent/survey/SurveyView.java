/*
 * What a survey presenter can push to its screen: a full model or a toast message.
 */
package com.obverel.showtime.vipercomponent.survey;

import com.obverel.showtime.vipercomponent.survey.surveyview.model.SurveyViewModel;

public interface SurveyView {

    void renderViewModel(SurveyViewModel viewModel);

    void renderToast(String message);
}
