/*
 * Pairs the survey presenter and view fragments with the fixed tags "SurveyPresenter" and
 * "SurveyView", handing the args bundle unchanged to each fragment's newInstance.
 */
package com.obverel.showtime.module.survey;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.vipercomponent.survey.surveypresenter.SurveyPresenterImpl;
import com.obverel.showtime.vipercomponent.survey.surveyview.SurveyViewImpl;

public class SurveyBuilderImpl implements SurveyBuilder {

    @Override
    public String getPresenterTag() {
        return "SurveyPresenter";
    }

    @Override
    public String getViewTag() {
        return "SurveyView";
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        return SurveyPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return SurveyViewImpl.newInstance(args);
    }
}
