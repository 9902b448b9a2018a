/*
 * What the survey screen asks of its presenter: send the answers, open the privacy policy, close.
 */
package com.obverel.showtime.vipercomponent.survey;

import android.os.Bundle;

public interface SurveyPresenter {

    void sendSurvey(Bundle data);

    void showPrivacyPolicy();

    void hideSurvey();
}
