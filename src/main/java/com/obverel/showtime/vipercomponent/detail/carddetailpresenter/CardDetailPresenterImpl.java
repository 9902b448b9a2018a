/*
 * Presents one card's detail screen: this retained Fragment sends data requests to an injected
 * interactor, navigation to a router (the hosting Activity), and view models to a view that the
 * MainActivity looks up by tag. onAttach takes the router from the context, and onActivityCreated
 * builds a Dagger component from the activity's component and the "moduleType" argument, injects
 * the fields, then fetches content. Each fetch stores the presenter model, records it as recent
 * and renders; buy actions later read the ticket fields that this render stored. Wishlist changes
 * arrive through update() and go to the view until onDestroy unregisters the observer.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailpresenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.util.Log;
import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.WebViewTemplates;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.widget.ShareDialogFragment;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselItemViewModel;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselViewModel;
import com.obverel.showtime.di.CardDetailModule;
import com.obverel.showtime.di.DaggerCardDetailComponent;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.detail.CardDetailCallToAction;
import com.obverel.showtime.vipercomponent.detail.CardDetailInteractor;
import com.obverel.showtime.vipercomponent.detail.CardDetailPresenter;
import com.obverel.showtime.vipercomponent.detail.CardDetailRouter;
import com.obverel.showtime.vipercomponent.detail.CardDetailView;
import com.obverel.showtime.vipercomponent.detail.CardDetailViewModelFactory;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailSpecialContentPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Observable;

import javax.inject.Inject;

public class CardDetailPresenterImpl extends Fragment implements CardDetailPresenter, WishListManager.WishListObserver {

    /**
     * Set in onAttach and swapped for DUMMY_ROUTER in onDetach, so router calls made after detach
     * reach that placeholder, not the activity; before the first onAttach it is null.
     */
    protected CardDetailRouter mRouter;

    /**
     * The injected fields stay null until injection in onActivityCreated, so any action that
     * arrives earlier would dereference null.
     */
    @Inject protected CardDetailInteractor mInteractor;
    @Inject ThemeManager mThemeManager;
    @Inject protected AnalyticsManager mAnalyticsManager;
    @Inject CardDetailViewModelFactory mViewModelFactory;

    /**
     * Holds the last rendered view model; it is only assigned when a view was found, so carousel
     * lookups return null until the first successful render.
     */
    protected CardDetailViewModel mViewModel;
    /**
     * Assigned by the fetch callback just before rendering; performBuyAction and getSpecialContent
     * dereference it, so they assume content has loaded.
     */
    protected CardDetailPresenterModel mPresenterModel;
    private String mDefaultTicketUrl;
    /**
     * Keyed by Date, so lookups match only when the selected instant equals a key to the
     * millisecond.
     */
    private Map<Date, String> mTicketUrlMap;

    /**
     * The arguments are copied into a new Bundle, so later changes to the caller's bundle don't
     * reach this fragment; setRetainInstance keeps the presenter and its loaded model across
     * configuration changes. The methods below read the "moduleType", "modulePresenterTag" and
     * "modulePrimaryViewTag" arguments.
     */
    public static CardDetailPresenterImpl newInstance(Bundle args) {
        CardDetailPresenterImpl instance = new CardDetailPresenterImpl();
        instance.setRetainInstance(true);

        Bundle arguments = new Bundle();
        arguments.putAll(args);
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the hosting activity doesn't implement CardDetailRouter.
        mRouter = (CardDetailRouter) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must finish before loadContent, because the fetch uses mInteractor; the
        // activity must be a MainActivity, since its component is the parent of this one.
        CardDetailModule.Type type = (CardDetailModule.Type) getArguments().getSerializable("moduleType");
        DaggerCardDetailComponent.builder()
                .mainActivityComponent(((MainActivity) getActivity()).getComponent())
                .cardDetailModule(new CardDetailModule(type))
                .build().inject(this);

        loadContent();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mRouter = CardDetailRouter.DUMMY_ROUTER;
    }

    @Override
    public void loadContent() {
        updateContent();
    }

    @Override public void updateContent() {
        // The interactor gets a copy, so anything it puts into the bundle never lands in the
        // fragment's arguments.
        Bundle args  = new Bundle();
        args.putAll(getArguments());

        mInteractor.fetchContent(args, result -> {
            // A failure is only logged under the presenter tag; the screen keeps whatever it
            // showed before.
            if (result.hasError()) {
                Log.e(getArguments().getString("modulePresenterTag"), "Failure on fetch content!",
                        result.getError());

                return;
            }

            CardDetailPresenterModel cardDetailPresenterModel = result.getContent();
            // Null content is dropped silently, leaving mPresenterModel at its previous value.
            if(cardDetailPresenterModel == null) return;

            mPresenterModel = cardDetailPresenterModel;

            mInteractor.pushRecent(cardDetailPresenterModel.getId());

            updateContent(cardDetailPresenterModel);
        });
    }

    @Override
    public void showGallery(Bundle args) {
        mRouter.showGallery(args);
    }

    /**
     * Stores the ticket data that buy actions read later, then gathers login, wishlist and
     * location-permission state for the factory. If no view is found, nothing renders and
     * mViewModel keeps its previous value, although the ticket fields have already been updated.
     */
    protected void updateContent(CardDetailPresenterModel presenterModel) {
        mDefaultTicketUrl = presenterModel.getDefaultTicketUrl();
        mTicketUrlMap = presenterModel.getTicketUrlMap();

        Bundle viewExtras = new Bundle();

        // Load content template
        viewExtras.putString("contentTemplate",
                WebViewTemplates.loadCardDetailTemplate(getContext(), mThemeManager));

        // Register the wishlist observer if possible
        String favouriteId = presenterModel.getFavouriteId();
        // The wishlist observer is only registered for items with a favourite id, but onDestroy
        // unregisters it in every case.
        if(!TextUtils.isEmpty(favouriteId)) {
            mInteractor.registerFavouriteObserver(this);
        }

        boolean isCustomerLogged = mInteractor.isCustomerLogged();
        boolean isWishListed = mInteractor.isInWishList(presenterModel.getId(), favouriteId);

        CardDetailView view = getCardDetailView();
        if (view != null) {
            CardDetailViewModel viewModel = mViewModelFactory
                    .create(presenterModel, viewExtras, isWishListed, isCustomerLogged, isLocationPermissionGranted());

            view.renderViewModel(mViewModel = viewModel);
        }
    }

    /**
     * Returns false while detached, because there is no context to check against.
     */
    private boolean isLocationPermissionGranted() {
        Context context = getContext();
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void addToFavourites(String itemId, String favouriteId) {
        // Logged-out users get a login prompt and the favourite state is left as it is.
        if(!mInteractor.isCustomerLogged()) {
            mRouter.showLoginNeededAlertDialog(getString(R.string.cardDetail_favouriteWarning));

            return;
        }

        mInteractor.toggle(itemId, favouriteId);
    }

    @Override
    public void share() {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        // Targeting this fragment with SHARE_REQUEST sends the dialog's result back to
        // onActivityResult below.
        shareDialogFragment.setTargetFragment(this, SHARE_REQUEST);
        shareDialogFragment.show(getActivity().getSupportFragmentManager(), ShareDialogFragment.TAG);
    }

    @Override
    public void performCallToAction(CardDetailCallToAction.Type ctaType, Bundle extras) {
        // A null type is ignored, and types other than BUY and MAP fall through the switch with no
        // effect.
        if (ctaType == null) {
            return;
        }

        switch (ctaType) {
            case BUY:
                performBuyAction(extras);
                break;
            case MAP:
                performMapAction(extras);
                break;
        }
    }

    /**
     * Ticket sources are tried in this order: a non-empty per-date map, then a default URL, then
     * the native ticket service, then a "no tickets" alert. Example: empty map, empty default URL
     * and a native service lead to showPlaceGroups.
     */
    private void performBuyAction(Bundle extras) {
        if (mTicketUrlMap != null && !mTicketUrlMap.isEmpty()) {
            manageTicketUrlMap(extras);
        } else if (!TextUtils.isEmpty(mDefaultTicketUrl)) {
            manageTicketUrl(extras);
        } else if (mPresenterModel.isTicketServiceNative()) {
            showPlaceGroups(extras);
        } else {
            mRouter.showAlertDialog(getString(R.string.cardDetail_buy_noTicketsAvailableForDate));
        }
    }

    private void showPlaceGroups(Bundle extras) {
        // Extras without "date" yield 0, which the check below treats as no date selected.
        boolean showConcluded = extras.getBoolean("showConcluded");

        long dateMillis = extras.getLong("date");

        Calendar now = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();

        Date date = null;
        if (dateMillis > 0) {
            date = new Date(dateMillis);
            selected.setTime(date);
        }

        if (date == null) {
            if (showConcluded) {
                mRouter.showAlertDialog(getString(R.string.cardDetail_buy_showConcluded));
            } else {
                mRouter.showAlertDialog(getString(R.string.cardDetail_buy_noDateSelected));
            }
        } else if (selected.before(now)) {
            mRouter.showAlertDialog(getString(R.string.cardDetail_buy_oldDateSelected));
        } else if (!mInteractor.isCustomerLogged()) {
            mRouter.showLoginNeededAlertDialog(getString(R.string.cardDetail_buy_loginNeeded));
        } else {
            String itemId = extras.getString("itemId");

            // The screen passes a string item id, while the router needs the numeric key the
            // interactor looks up.
            int itemPk = mInteractor.fetchItemPk(itemId);

            mRouter.showPlaceGroups(itemPk, date);
        }
    }

    /**
     * Checks run in order: concluded show, then login, then URL. When manageTicketUrlMap falls
     * back here, mDefaultTicketUrl may be empty, which ends in the "no tickets" alert.
     */
    private void manageTicketUrl(Bundle extras) {
        boolean showConcluded = extras.getBoolean("showConcluded");

        if (showConcluded) {
            mRouter.showAlertDialog(getString(R.string.cardDetail_buy_showConcluded));
        } else if (!mInteractor.isCustomerLogged()) {
            mRouter.showLoginNeededAlertDialog(getString(R.string.cardDetail_buy_loginNeeded));
        } else if (!TextUtils.isEmpty(mDefaultTicketUrl)) {
            String itemId = extras.getString("itemId");

            int itemPk = mInteractor.fetchItemPk(itemId);

            mRouter.showPurchasePage(itemPk, mDefaultTicketUrl);
        } else {
            mRouter.showAlertDialog(getString(R.string.cardDetail_buy_noTicketsAvailableForDate));
        }
    }

    /**
     * Date validity is checked before the concluded flag, then login. A date with no exact key in
     * the map falls back to manageTicketUrl, which checks the concluded flag and login again and
     * then uses the default URL. Example: a key at 20:00:00.000 matches only a selection of
     * exactly that millisecond; 20:00:00.001 falls back.
     */
    private void manageTicketUrlMap(Bundle extras) {
        long dateMillis = extras.getLong("date");

        Calendar now = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();

        Date date = null;
        if (dateMillis > 0) {
            date = new Date(dateMillis);
            selected.setTime(date);
        }

        boolean showConcluded = extras.getBoolean("showConcluded");

        if (date == null) {
            // With no date, the alert text depends on showConcluded: a concluded show gets the
            // concluded message instead of the "no date selected" one.
            mRouter.showAlertDialog(getString(showConcluded ? R.string.cardDetail_buy_showConcluded : R.string.cardDetail_buy_noDateSelected));
        } else if (selected.before(now)) {
            mRouter.showAlertDialog(getString(R.string.cardDetail_buy_oldDateSelected));
        } else if (showConcluded) {
            mRouter.showAlertDialog(getString(R.string.cardDetail_buy_showConcluded));
        } else if (!mInteractor.isCustomerLogged()) {
            mRouter.showLoginNeededAlertDialog(getString(R.string.cardDetail_buy_loginNeeded));
        } else {
            if (mTicketUrlMap.containsKey(date)) {
                String itemId = extras.getString("itemId");

                int itemPk = mInteractor.fetchItemPk(itemId);

                mRouter.showPurchasePage(itemPk, mTicketUrlMap.get(date));
            } else {
                manageTicketUrl(extras);
            }
        }
    }

    private void performMapAction(Bundle extras) {
        Bundle analyticsBundle = new Bundle();
        // The analytics "item_id" parameter is filled with the item title, not its id.
        analyticsBundle.putString("item_id", extras.getString("itemTitle"));
        mAnalyticsManager.trackEvent(Analytics.Event.VIEW_MAP, analyticsBundle);

        // getInt returns 0 when "poiId" is absent, and that 0 is passed to the router unchanged.
        int poiId = extras.getInt("poiId");
        mRouter.showListMapModal(poiId);
    }

    @Override
    public void onLinkClick(String cardId, int cardType) {
        // Links of type 1017 open the panel calendar detail
        if (cardType == Constants.ITEM_TYPE_CALENDAR_PANEL) {
            mRouter.showPanelCalendarDetail(cardId);
        } else {
            // Any other card type opens a regular card detail for the same id.
            mRouter.showCardDetail(cardId);
        }
    }

    @Override
    public void onCarouselCardClick(int position) {
        // Resolves the tapped carousel card to the special content with the same id, then
        // dispatches on its type; an unknown type or a missing match does nothing.
        CardCarouselItemViewModel itemViewModel = getCardCarouselItemViewModel(position);

        if (itemViewModel != null) {
            CardDetailSpecialContentPresenterModel specialContent = getSpecialContent(itemViewModel.getId());
            if (specialContent != null) {
                CardDetailView view = getCardDetailView();

                switch (specialContent.getType()) {
                    case Constants.ITEM_TYPE_SPECIAL_CONTENT_VIDEO:
                        // Video and link entries route only while a view is attached, even though
                        // the router, not the view, opens the page; they differ only in which URL
                        // goes into "url".
                        if (view != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", specialContent.getTitle());
                            bundle.putString("url", specialContent.getVideoUrl());
                            mRouter.showWebPage(bundle);
                        }

                        break;
                    case Constants.ITEM_TYPE_SPECIAL_CONTENT_GALLERY:
                        if (view != null) {
                            view.showGallery(specialContent.getGalleryImageUrls());
                        }

                        break;
                    case Constants.ITEM_TYPE_SPECIAL_CONTENT_LINK:
                        if (view != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", specialContent.getTitle());
                            bundle.putString("url", specialContent.getWebPageUrl());
                            mRouter.showWebPage(bundle);
                        }

                        break;
                    case Constants.ITEM_TYPE_SPECIAL_CONTENT_TEXT:
                        // Text content opens as a card detail using the special content's own id.
                        mRouter.showCardDetail(specialContent.getId());
                        break;
                }
            }
        }
    }

    private CardDetailSpecialContentPresenterModel getSpecialContent(String contentId) {
        // A linear scan returning the first id match; contentId must be non-null because equals is
        // called on it.
        for(CardDetailSpecialContentPresenterModel specialContent: mPresenterModel.getSpecialContentPresenterModels()) {
            if(contentId.equals(specialContent.getId())) {
                return specialContent;
            }
        }

        return null;
    }

    protected final CardCarouselItemViewModel getCardCarouselItemViewModel(int position) {
        if(mViewModel != null) {
            CardCarouselViewModel cardCarouselViewModel = mViewModel.getCarouselViewModel();

            // Assumes a rendered view model always has a carousel view model; position must lie
            // within the card list, or get throws.
            if (cardCarouselViewModel.hasCards()) {
                return cardCarouselViewModel.getCards().get(position);
            }
        }

        return null;
    }

    @Override
    public void playVideo(String videoUrl) {
        mRouter.playVideo(videoUrl);
    }

    @Override
    public void disableViewTransition() {
        CardDetailView view = getCardDetailView();
        if(view != null) {
            view.disableTransitionAnimation();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications whose argument isn't a wishlist entry are ignored.
        if(!(arg instanceof WishListManager.WishListEntry)) {
            return;
        }

        WishListManager.WishListEntry entry = (WishListManager.WishListEntry) arg;

        CardDetailView view = getCardDetailView();
        if(view != null) {
            view.toggleFavourite(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // With a retained instance, onDestroy doesn't run on configuration changes, so the
        // observer stays registered until the fragment is really destroyed.
        mInteractor.unregisterFavouriteObserver(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only SHARE_REQUEST is handled, and only on RESULT_OK; content is fetched again rather
        // than reusing mPresenterModel.
        switch (requestCode) {
            case SHARE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle args  = new Bundle();
                    args.putAll(getArguments());

                    mInteractor.fetchContent(args, result -> {
                        if (result.hasError()) {
                            Log.e(getArguments().getString("modulePresenterTag"), "Failure on fetch content!",
                                    result.getError());

                            return;
                        }

                        CardDetailPresenterModel cardDetailPresenterModel = result.getContent();

                        Bundle extras =  new Bundle();
                        extras.putAll(data.getExtras());

                        // The interactor receives the share dialog's result extras and calls back
                        // when it is done, which shows a "URL copied" toast.
                        mInteractor.share(cardDetailPresenterModel, data.getExtras(), () -> {
                            // Nothing to show once the fragment is detached.
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(),
                                    getString(R.string.sharing_urlCopied),
                                    Toast.LENGTH_LONG).show();
                        });
                    });

                }
                break;
        }
    }

    @Nullable
    private CardDetailView getCardDetailView() {
        // The view is found in the MainActivity by the tag taken from the arguments; null is
        // returned while detached, which is why callers null-check it.
        String modulePrimaryViewTag = getArguments().getString("modulePrimaryViewTag");
        MainActivity activity = (MainActivity) getActivity();
        if(activity == null) return null;

        return (CardDetailView) activity.getView(modulePrimaryViewTag);
    }
}
