/*
 * Drives the survey screen as a retained fragment. onActivityCreated takes the activity's
 * component, builds the view model factory and renders the form from the campaign mapping.
 * sendSurvey validates the submitted Bundle field by field, builds one JSON object and saves it as
 * the stored customer's metadata; the result comes back through onSurveySent. The view is never
 * held: each render looks it up by a tag from the arguments. mComponent and mViewModelFactory stay
 * null until onActivityCreated, so every other method must come after it.
 */
package com.obverel.showtime.vipercomponent.survey.surveypresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Item;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.SimpleCustomerManagerCallback;
import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.common.interactor.FetchContentResult;
import com.obverel.showtime.common.theme.WebViewTemplates;
import com.obverel.showtime.common.view.privacypolicy.PrivacyPolicyView;
import com.obverel.showtime.store.model.CustomerMetadataMapping;
import com.obverel.showtime.store.model.CustomerMetadataMappingItem;
import com.obverel.showtime.vipercomponent.popup.SimplePopUpInteractorCallback;
import com.obverel.showtime.vipercomponent.popup.popupinteractortask.FetchPrivacyPolicyTask;
import com.obverel.showtime.vipercomponent.survey.SurveyPresenter;
import com.obverel.showtime.vipercomponent.survey.SurveyView;
import com.obverel.showtime.vipercomponent.survey.SurveyViewModelFactory;
import com.obverel.showtime.vipercomponent.survey.surveyview.model.SurveyViewModel;
import com.obverel.showtime.vipercomponent.survey.surveyviewmodelfactory.SurveyViewModelFactoryImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The campaign survey: fields from the campaign customer metadata mapping; the answers are saved
 * as the customer's metadata (JSON) on the server.
 */
public class SurveyPresenterImpl extends Fragment implements SurveyPresenter {

    private MainActivityComponent mComponent;
    private SurveyViewModelFactory mViewModelFactory;
    private final DataValidator mValidator = new DataValidator();

    public static SurveyPresenterImpl newInstance(Bundle args) {
        SurveyPresenterImpl presenter = new SurveyPresenterImpl();
        // Keeps this instance across configuration changes. onActivityCreated still runs for each
        // new activity and refreshes mComponent and the factory.
        presenter.setRetainInstance(true);
        presenter.setArguments(new Bundle(args));
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mComponent = ((MainActivity) getActivity()).getComponent();
        mViewModelFactory = new SurveyViewModelFactoryImpl(mComponent.getResourceManager(), mComponent.getThemeManager());
        SurveyViewModel viewModel = mViewModelFactory.createViewModel(getMapping());
        // The view is added in the same transaction batch; render once it has run.
        new Handler(Looper.getMainLooper()).post(() -> render(viewModel));
    }

    @Override
    public void sendSurvey(Bundle data) {
        CustomerMetadataMapping mapping = getMapping();
        JSONObject answers = new JSONObject();
        try {
            // Fields are checked in mapping order. The first failing mandatory field stops the
            // send, renders an error model for its key and saves nothing. A failing optional field
            // is saved as an empty string: with mandatory a = "x" and optional b failing
            // validateNotEmpty, the object is {"a":"x","b":""}.
            for (CustomerMetadataMappingItem item : mapping.getItems()) {
                String value = data.getString(item.getKey());
                DataValidator.Error error = mValidator.validateNotEmpty(value);
                if (error != null && item.isMandatory()) {
                    render(mViewModelFactory.createViewModel(error, item.getKey()));
                    return;
                }
                answers.put(item.getKey(), error == null ? value : "");
            }
        } catch (JSONException e) {
            // SurveyPresenter's sendSurvey declares no checked exceptions, so the JSONException
            // from put is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        CustomerManager customerManager = mComponent.getCustomerManager();
        Customer customer = customerManager.loadCustomer();
        // Without a stored customer the answers cannot be saved: an alert is shown and the built
        // answers are dropped.
        if (customer == null) {
            mComponent.getDialogProvider().showAlertDialog(getString(R.string.survey_loginNeeded));
            return;
        }
        // The whole answers object, as a string, becomes the customer's metadata before the update
        // is sent; the progress dialog shown next is dismissed in onSurveySent.
        customer.setMetadata(answers.toString());
        mComponent.getDialogProvider().showProgressDialog();
        customerManager.updateCustomer(customer, new SimpleCustomerManagerCallback() {
            @Override
            public void onUpdateCustomerFinished(Customer result, CustomerManager.ResultCode resultCode, String message) {
                onSurveySent(resultCode, message);
            }
        });
    }

    private void onSurveySent(CustomerManager.ResultCode resultCode, String message) {
        // The callback may arrive after the fragment has left its activity, and then the result is
        // ignored.
        if (getActivity() == null) {
            return;
        }
        mComponent.getDialogProvider().dismissProgressDialog();
        // On success the toast is shown only if the view is still found, and the survey module is
        // closed either way.
        if (resultCode == CustomerManager.ResultCode.OK) {
            SurveyView view = getSurveyView();
            if (view != null) {
                view.renderToast(getString(R.string.survey_sent));
            }
            hideSurvey();
        } else {
            // NETWORK_NOT_AVAILABLE shows the network message, DEFAULT_ERROR shows the server's
            // message as is, and any other code falls back to the generic error.
            mComponent.getDialogProvider().showAlertDialog(resultCode == CustomerManager.ResultCode.NETWORK_NOT_AVAILABLE
                    ? getString(R.string.common_networkUnavailable)
                    : resultCode == CustomerManager.ResultCode.DEFAULT_ERROR ? message : getString(R.string.common_genericError));
        }
    }

    @Override
    public void showPrivacyPolicy() {
        new FetchPrivacyPolicyTask(new SimplePopUpInteractorCallback() {
            @Override
            public void onFetchPrivacyPolicyFinished(FetchContentResult<Item> result) {
                // Stops on a fetch error, on detach, or when the finder already has a privacy
                // policy view, so repeated taps do not stack policy views.
                if (result.hasError() || getActivity() == null
                        || mComponent.getModuleComponentFinder().getView(PrivacyPolicyView.TAG) != null) {
                    return;
                }
                String template = WebViewTemplates.loadPrivacyPolicyTemplate(getContext(), mComponent.getThemeManager());
                Bundle args = new Bundle();
                // The fetched translated HTML is rendered into the themed template and passed to
                // the module under the key privacyPolicy.
                args.putString("privacyPolicy", WebViewTemplates.renderTemplate(template, result.getContent().getTranslatedHtml()));
                mComponent.getModuleManager().showModuleView(ModuleView.PRIVACY_POLICY, ViewAnimation.BOTTOM_UP, args);
            }
        }).execute();
    }

    @Override
    public void hideSurvey() {
        mComponent.getModuleManager().deactivateModule(Module.SURVEY, true);
    }

    private CustomerMetadataMapping getMapping() {
        // Read from the setting store on each call; sendSurvey needs it non-null because it calls
        // getItems directly.
        return mComponent.getSettingStore().getCampaignCustomerMetadataMapping();
    }

    /**
     * Does nothing when the survey view is not found.
     */
    private void render(SurveyViewModel viewModel) {
        SurveyView view = getSurveyView();
        if (view != null) {
            view.renderViewModel(viewModel);
        }
    }

    private SurveyView getSurveyView() {
        // The tag comes from the modulePrimaryViewTag entry of the arguments passed to
        // newInstance.
        return (SurveyView) mComponent.getModuleComponentFinder().getView(getArguments().getString("modulePrimaryViewTag"));
    }
}
