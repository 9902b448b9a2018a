/*
 * A retained fragment that acts as the popup presenter. In onActivityCreated it injects its
 * interactor, view-model factory, router and theme manager through a Dagger component built from
 * the hosting activity, then loads content; the other methods rely on those injected fields being
 * set. Fetched content is kept in mPresenterModel and rendered into the PopUpView that the
 * activity finds under the tag passed in the arguments. Call-to-action, back-press and close
 * handling read that model and the module type from the arguments and act through the router.
 * Privacy-policy HTML is fetched separately and either shown in an existing PrivacyPolicyView or
 * handed to the router.
 */
package com.obverel.showtime.vipercomponent.popup.popuppresenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Item;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.SimpleCustomerManagerCallback;
import com.obverel.juice.util.Log;
import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.interactor.FetchContentResult;
import com.obverel.showtime.common.misc.OnBackPressedListener;
import com.obverel.showtime.common.theme.WebViewTemplates;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.view.privacypolicy.PrivacyPolicyView;
import com.obverel.showtime.di.DaggerPopUpComponent;
import com.obverel.showtime.di.PopUpModule;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractor;
import com.obverel.showtime.vipercomponent.popup.PopUpPresenter;
import com.obverel.showtime.vipercomponent.popup.PopUpRouter;
import com.obverel.showtime.vipercomponent.popup.PopUpView;
import com.obverel.showtime.vipercomponent.popup.PopUpViewModelFactory;
import com.obverel.showtime.vipercomponent.popup.SimplePopUpInteractorCallback;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.model.PopUpPresenterModel;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpCtaViewModel;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpViewModel;

import javax.inject.Inject;

/**
 * The implementation of PopUpPresenter.
 */

public class PopUpPresenterImpl extends Fragment implements PopUpPresenter, OnBackPressedListener {
    private static final String TAG = PopUpPresenterImpl.class.getSimpleName();

    @Inject
    PopUpInteractor mInteractor;

    @Inject
    PopUpViewModelFactory mViewModelFactory;

    @Inject
    PopUpRouter mRouter;

    @Inject
    ThemeManager mThemeManager;

    /**
     * Set only by a successful content fetch and null until then, which makes performCallToAction
     * do nothing.
     */
    private PopUpPresenterModel mPresenterModel;

    public static PopUpPresenterImpl newInstance(Bundle arguments) {
        PopUpPresenterImpl presenter = new PopUpPresenterImpl();
        // Retained across activity recreation, so mPresenterModel survives while onActivityCreated
        // runs injection and loading again.
        presenter.setRetainInstance(true);

        // The caller's mappings are copied into a new bundle, so later puts or removes on the
        // caller's bundle do not change these arguments.
        Bundle argumentsCopy = new Bundle();
        argumentsCopy.putAll(arguments);

        presenter.setArguments(argumentsCopy);
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments must hold a moduleType entry; its value is passed to PopUpModule when the
        // component is built.
        PopUpModule.Type moduleType = getModuleType();
        DaggerPopUpComponent.builder()
                .mainActivityComponent(((MainActivity) getActivity()).getComponent())
                .popUpModule(new PopUpModule(moduleType))
                .build()
                .inject(this);

        loadContent();
    }

    @Override
    public void loadContent() {
        updateContent();
    }

    /**
     * Updates content.
     */
    @Override
    public void updateContent() {
        PrivacyPolicyView privacyPolicyView = getPrivacyPolicyView();
        // The privacy policy is refreshed only when the activity already has a view registered
        // under PrivacyPolicyView.TAG.
        if (privacyPolicyView != null) {
            updatePrivacyPolicy(privacyPolicyView);
        }

        Bundle arguments = getArguments();
        // With no arguments an empty id is sent; if the arguments lack the key, getString yields
        // null instead.
        String cardModelId = arguments != null ? arguments.getString("popUpModelId") : "";
        mInteractor.fetchContent(cardModelId, new SimplePopUpInteractorCallback() {
            @Override
            public void onFetchContentFinished(FetchContentResult<PopUpPresenterModel> result) {
                // A failed fetch changes nothing: any earlier model and the current view stay as
                // they were.
                if (!result.hasError()) {
                    mPresenterModel = result.getContent();
                    updateContent(mPresenterModel);
                }
            }
        });
    }

    private void updatePrivacyPolicy(final PrivacyPolicyView privacyPolicyView) {
        mInteractor.fetchPrivacyPolicy(new SimplePopUpInteractorCallback() {
            @Override
            public void onFetchPrivacyPolicyFinished(FetchContentResult<Item> result) {
                if (!result.hasError()) {
                    privacyPolicyView.showPrivacyPolicy(createPrivacyPolicyHtml(result.getContent()));
                } else {
                    Log.e(TAG, "Fetch content failure!", result.getError());
                }
            }
        });
    }

    /**
     * Renders a fetched model into the popup view; each string argument falls back to empty when
     * there are no arguments.
     */
    private void updateContent(PopUpPresenterModel presenterModel) {
        Bundle arguments = getArguments();
        boolean hasArguments = arguments != null;

        String modulePrimaryViewTag = hasArguments ? arguments.getString("modulePrimaryViewTag") : "";
        String message = hasArguments ? arguments.getString("popUpMessage") : "";
        String imageUrl = hasArguments ? arguments.getString("popUpImageUrl") : "";
        String campaignName = hasArguments ? arguments.getString("campaignName") : "";

        MainActivity mainActivity = (MainActivity) getActivity();
        // The fetch callback may arrive after the fragment has left its activity, and rendering is
        // then skipped.
        if (mainActivity == null) {
            return;
        }

        // The view is looked up by tag on each render rather than held, so a view that is missing
        // under that tag just receives nothing.
        PopUpView popUpView = (PopUpView) mainActivity.getView(modulePrimaryViewTag);
        if (popUpView == null) {
            return;
        }

        String template = loadHtmlTemplate(getContext(), mThemeManager, WebViewTemplates.Template.SIMPLE_CONTENT);

        PopUpViewModel viewModel = mViewModelFactory.createViewModel(presenterModel, template, message, imageUrl, campaignName);
        popUpView.renderViewModel(viewModel);
    }

    /**
     * Builds the popup body HTML from the theme values named by these keys.
     */
    private String loadHtmlTemplate(Context context, ThemeManager themeManager, WebViewTemplates.Template template) {
        return WebViewTemplates.loadContentTemplate(context, themeManager, template,
                "popup_content_messageFont",
                "popup_content_messageSize",
                "popup_content_backgroundColor",
                0,
                "popup_content_messageColor",
                "popup_content_messageColor");
    }

    /**
     * Performs the call to action for popup component.
     *
     * @param type The call to action type.
     */
    @Override
    public void performCallToAction(PopUpCtaViewModel.Type type, Bundle... extrasBundle) {
        // Every call-to-action, LOGOUT included, is ignored until content has loaded.
        if (mPresenterModel == null) {
            return;
        }

        PopUpModule.Type moduleType = getModuleType();
        if (type == PopUpCtaViewModel.Type.SHOW_MORE) {
            String cardModelId = mPresenterModel.getId();
            int cardType = mPresenterModel.getCardType();

            // loadingNext is true only when a card follows: an id such as "42" gives true and a
            // detail screen opens, while an empty or null id gives false and nothing else is
            // shown.
            mRouter.dismissPopUp(moduleType, !TextUtils.isEmpty(cardModelId));

            if (!TextUtils.isEmpty(cardModelId)) {
                // 1017 is the panel/calendar card type
                if (cardType == Constants.ITEM_TYPE_CALENDAR_PANEL) {
                    mRouter.displayPanelCalendarDetailFromPopUp(cardModelId);
                } else {
                    mRouter.displayCardDetailFromPopUp(cardModelId);
                }
            }

        } else if (type == PopUpCtaViewModel.Type.CONTINUE) {
            // CONTINUE callers must pass at least one extras bundle; only the first one is read.
            Bundle dataBundle = extrasBundle[0];
            // A missing tosAccepted key reads as false and leads to the warning branch.
            if (dataBundle.getBoolean("tosAccepted")) {
                Customer customer = mPresenterModel.getCustomer();
                // The model's own customer object is changed in place before any update is sent.
                customer.setTosAccepted(true);
                // The update is sent only when the push choice is present; without it the
                // acceptance stays local and the popup stays open.
                if (dataBundle.containsKey("ProfilePushAccepted")) {
                    customer.setProfilePushAccepted(dataBundle.getBoolean("ProfilePushAccepted"));
                    // This progress dialog is dismissed in onUpdateCustomerFinished whatever the
                    // result code.
                    mRouter.showProgressDialog();
                    mInteractor.updateCustomer(customer, new SimpleCustomerManagerCallback() {
                        @Override
                        public void onUpdateCustomerFinished(Customer customer, CustomerManager.ResultCode resultCode, String message) {
                            PopUpPresenterImpl.this.onUpdateCustomerFinished(resultCode, message);
                        }
                    });
                }
            } else {
                // show warning message
                mRouter.showAlertDialog(getString(R.string.customer_authorization_refusedWarning));
            }
        } else if (type == PopUpCtaViewModel.Type.LOGOUT) {
            // Logout runs synchronously, so local data is cleared before the popup is dismissed.
            mInteractor.logout();
            mRouter.dismissPopUpForLogout();
        }
    }

    private void onUpdateCustomerFinished(CustomerManager.ResultCode resultCode, String message) {
        mRouter.dismissProgressDialog();

        switch (resultCode) {
            case OK:
                PopUpModule.Type moduleType = getModuleType();
                // Success closes the popup without announcing another one to follow.
                mRouter.dismissPopUp(moduleType, false);
                break;

            case NETWORK_NOT_AVAILABLE:
                mRouter.showAlertDialog(getString(R.string.common_networkUnavailable));
                break;

            case USER_NOT_ENABLED:
                mRouter.showAlertDialog(getString(R.string.customer_disabled));
                break;

            case USER_NOT_VALIDATED:
                mRouter.showAlertDialog(getString(R.string.customer_unknown));
                break;

            case GENERIC_ERROR:
                mRouter.showAlertDialog(getString(R.string.common_genericError));
                break;

            case DEFAULT_ERROR:
                // DEFAULT_ERROR shows the manager's own message; any other code leaves the popup
                // open with no alert.
                mRouter.showAlertDialog(message);
        }
    }

    @Override
    public void performShowPrivacyPolicy() {
        // Only a successful fetch reaches the router; on failure nothing is shown or logged.
        mInteractor.fetchPrivacyPolicy(new SimplePopUpInteractorCallback() {
            @Override
            public void onFetchPrivacyPolicyFinished(FetchContentResult<Item> result) {
                if (!result.hasError()) {
                    mRouter.displayPrivacyPolicy(createPrivacyPolicyHtml(result.getContent()));
                }
            }
        });
    }

    /**
     * Wraps the item's translated HTML in the themed privacy-policy template, for both the inline
     * view and the router path.
     */
    private String createPrivacyPolicyHtml(Item privacyPolicy) {
        String template = WebViewTemplates.loadPrivacyPolicyTemplate(getContext(), mThemeManager);
        return WebViewTemplates.renderTemplate(template, privacyPolicy.getTranslatedHtml());
    }

    @Override
    public void disableViewTransition() {
        // Unlike updateContent, this assumes that the arguments and an attached activity are
        // present; only a missing view is tolerated.
        String modulePrimaryViewTag = getArguments().getString("modulePrimaryViewTag");
        MainActivity activity = (MainActivity) getActivity();
        PopUpView popUpView = (PopUpView) activity.getView(modulePrimaryViewTag);
        if (popUpView != null) {
            popUpView.disableTransitionAnimation();
        }
    }

    @Override
    public void closePopUp() {
        PopUpModule.Type moduleType = getModuleType();
        mRouter.dismissPopUp(moduleType, false);
    }

    @Override
    public boolean onBackPressed() {
        PopUpModule.Type moduleType = getModuleType();
        // Only PUSH popups close on back; any other type keeps the popup open and shows the
        // refusal warning again.
        if (moduleType == PopUpModule.Type.PUSH) {
            // can close normally
            mRouter.dismissPopUp(moduleType, false);
        } else {
            // show warning message
            mRouter.showAlertDialog(getString(R.string.customer_authorization_refusedWarning));
        }

        // Back is always consumed, so the activity never handles it itself while this popup is
        // showing.
        return true;
    }

    private PopUpModule.Type getModuleType() {
        // Cast from the serializable stored under moduleType; an absent entry yields null.
        return (PopUpModule.Type) getArguments().getSerializable("moduleType");
    }

    private PrivacyPolicyView getPrivacyPolicyView() {
        // Returns null when the fragment is detached or no privacy-policy view is registered, and
        // updateContent then skips the refresh.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return null;
        }

        return (PrivacyPolicyView) activity.getView(PrivacyPolicyView.TAG);
    }

}
