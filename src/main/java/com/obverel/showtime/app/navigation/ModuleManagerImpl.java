/*
 * Turns Module and ModuleView requests into fragment transactions on the activity's support
 * FragmentManager. A screen's fragments come from the registered ModuleBuilder for its module, or
 * else from a fixed switch in build. Screen writes the presenter and view tags into the arguments
 * that both fragments share. Each stacked screen's back-stack entry is named
 * "name|viewTag|presenterTag", and pop, dispatchBackPressed and showTopScreen read that name back
 * by splitting on the separator, so the name format and the tags must stay in step. A listener
 * registered in the constructor reruns showTopScreen after every back-stack change.
 */
package com.obverel.showtime.app.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.builder.CardListBuilder;
import com.obverel.showtime.common.builder.ModuleBuilder;
import com.obverel.showtime.common.misc.OnBackPressedListener;
import com.obverel.showtime.common.view.ChoosePictureView;
import com.obverel.showtime.common.view.GalleryView;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.common.view.privacypolicy.PrivacyPolicyView;
import com.obverel.showtime.module.advertising.AdvertisingBuilder;
import com.obverel.showtime.module.calendarlist.CalendarListBuilder;
import com.obverel.showtime.module.carddetail.builder.CardDetailBuilder;
import com.obverel.showtime.module.chat.ChatBuilder;
import com.obverel.showtime.module.companylist.CompanyListBuilder;
import com.obverel.showtime.module.intheatrelist.InTheatreListBuilder;
import com.obverel.showtime.module.listmap.builder.ListMapBuilder;
import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilder;
import com.obverel.showtime.module.map.presenter.MapPresenter;
import com.obverel.showtime.module.map.presenter.MapPresenterImpl;
import com.obverel.showtime.module.map.view.MapView;
import com.obverel.showtime.module.map.view.MapViewImpl;
import com.obverel.showtime.module.moremenu.presenter.MoreMenuPresenter;
import com.obverel.showtime.module.moremenu.presenter.MoreMenuPresenterImpl;
import com.obverel.showtime.module.moremenu.view.MoreMenuViewImpl;
import com.obverel.showtime.module.moremenuitemlist.builder.MoreMenuItemListBuilder;
import com.obverel.showtime.module.newslist.builder.NewsListBuilder;
import com.obverel.showtime.module.panelcalendardetail.builder.PanelCalendarDetailBuilder;
import com.obverel.showtime.module.purchase.presenter.PurchasePresenter;
import com.obverel.showtime.module.purchase.presenter.PurchasePresenterImpl;
import com.obverel.showtime.module.purchase.view.PurchaseReceiptViewImpl;
import com.obverel.showtime.module.purchase.view.PurchaseViewImpl;
import com.obverel.showtime.module.purchaseweb.builder.PurchaseWebBuilder;
import com.obverel.showtime.module.pushpopup.builder.PushPopUpBuilder;
import com.obverel.showtime.module.recentlist.builder.RecentListBuilder;
import com.obverel.showtime.module.review.ReviewBuilder;
import com.obverel.showtime.module.season.builder.SeasonBuilder;
import com.obverel.showtime.module.survey.SurveyBuilder;
import com.obverel.showtime.module.timedaction.TimedActionBuilder;
import com.obverel.showtime.module.tospopup.builder.TosPopUpBuilder;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingViewImpl;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingWebViewImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatDetailViewImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailWebView;
import com.obverel.showtime.vipercomponent.list.cardlistview.CardListViewImpl;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapChoiceViewImpl;
import com.obverel.showtime.vipercomponent.login.LoginPresenter;
import com.obverel.showtime.vipercomponent.login.loginpresenter.LoginPresenterImpl;
import com.obverel.showtime.vipercomponent.login.loginview.EmailConfirmationView;
import com.obverel.showtime.vipercomponent.login.loginview.LoginViewImpl;
import com.obverel.showtime.vipercomponent.login.loginview.PasswordChangeView;
import com.obverel.showtime.vipercomponent.login.loginview.RegistrationView;
import com.obverel.showtime.vipercomponent.login.loginview.ValidationView;
import com.obverel.showtime.vipercomponent.review.reviewview.NegativeReviewViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.PositiveReviewViewImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonChoiceViewImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonListViewImpl;
import com.obverel.showtime.vipercomponent.seats.SeatsPresenter;
import com.obverel.showtime.vipercomponent.seats.seatspresenter.SeatsPresenterImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsBookingSummaryViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsPlaceGroupListViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsViewImpl;
import com.obverel.showtime.vipercomponent.user.UserPresenter;
import com.obverel.showtime.vipercomponent.user.userpresenter.UserPresenterImpl;
import com.obverel.showtime.vipercomponent.user.userview.CropPictureView;
import com.obverel.showtime.vipercomponent.user.userview.UpdateProfileView;
import com.obverel.showtime.vipercomponent.user.userview.UserViewImpl;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Opens and closes modules (a presenter fragment plus its primary view) and module views in
 * MainActivity. The main menu sits in R.id.main_menu and the open tab's screen in R.id.main_tab;
 * every other screen is stacked in R.id.main_content over it, on the back stack, and only the top
 * screen is shown.
 */
public class ModuleManagerImpl implements ModuleManager, ModuleComponentFinder {

    /**
     * Argument key for the presenter's tag. Screen writes it, and activateTab and showModuleView
     * read it back from a view's arguments.
     */
    private static final String ARG_PRESENTER_TAG = "modulePresenterTag";
    /**
     * Argument key under which Screen stores the primary view's tag in the bundle that presenter
     * and view share.
     */
    private static final String ARG_VIEW_TAG = "modulePrimaryViewTag";
    /**
     * Joins the parts of a back-stack entry name. The split calls escape it as "\\|" because a
     * bare "|" is an empty regex alternation and would split between every character.
     */
    private static final String SEPARATOR = "|";

    /**
     * Supplies the support FragmentManager, which fragmentManager() fetches on each call, and the
     * main_tab container that showTopScreen toggles.
     */
    private final MainActivity mActivity;
    /**
     * Holds the modules that have a builder; build handles any module missing here with its
     * switch. Some modules share one builder and so also share its tags: LIST_MAP and
     * LIST_MAP_MODAL, REVIEW and REVIEW_FROM_TIMED_ACTION, TIMED_REVIEW and TIMED_SURVEY.
     */
    private final Map<Module, ModuleBuilder> mBuilders = new EnumMap<>(Module.class);

    public ModuleManagerImpl(MainActivity activity, AdvertisingBuilder advertisingBuilder,
                             CalendarListBuilder calendarListBuilder, CardDetailBuilder cardDetailBuilder,
                             CardListBuilder cardListBuilder, ChatBuilder chatBuilder,
                             CompanyListBuilder companyListBuilder, InTheatreListBuilder inTheatreListBuilder,
                             ListMapBuilder listMapBuilder, MainMenuBuilder mainMenuBuilder,
                             MoreMenuItemListBuilder moreMenuItemListBuilder, NewsListBuilder newsListBuilder,
                             PanelCalendarDetailBuilder panelCalendarDetailBuilder,
                             PushPopUpBuilder pushPopUpBuilder, PurchaseWebBuilder purchaseWebBuilder,
                             RecentListBuilder recentListBuilder, ReviewBuilder reviewBuilder,
                             SeasonBuilder seasonBuilder, SurveyBuilder surveyBuilder,
                             TimedActionBuilder timedActionBuilder, TosPopUpBuilder tosPopUpBuilder,
                             WishListBuilder wishListBuilder) {
        mActivity = activity;
        mBuilders.put(Module.ADVERTISING, advertisingBuilder);
        mBuilders.put(Module.CALENDAR_LIST, calendarListBuilder);
        mBuilders.put(Module.CARD_DETAIL, cardDetailBuilder);
        mBuilders.put(Module.PANEL_CARD_DETAIL, panelCalendarDetailBuilder);
        mBuilders.put(Module.CHAT, chatBuilder);
        mBuilders.put(Module.COMPANY_LIST, companyListBuilder);
        mBuilders.put(Module.IN_THEATRE_LIST, inTheatreListBuilder);
        mBuilders.put(Module.LIST_MAP, listMapBuilder);
        mBuilders.put(Module.LIST_MAP_MODAL, listMapBuilder);
        mBuilders.put(Module.MAIN_MENU, mainMenuBuilder);
        mBuilders.put(Module.MORE_MENU_LIST, moreMenuItemListBuilder);
        mBuilders.put(Module.NEWS_LIST, newsListBuilder);
        mBuilders.put(Module.PURCHASE_WEB, purchaseWebBuilder);
        mBuilders.put(Module.PUSH_POPUP, pushPopUpBuilder);
        mBuilders.put(Module.RECENT_LIST, recentListBuilder);
        mBuilders.put(Module.REVIEW, reviewBuilder);
        mBuilders.put(Module.REVIEW_FROM_TIMED_ACTION, reviewBuilder);
        mBuilders.put(Module.SEASON, seasonBuilder);
        mBuilders.put(Module.SHOW_LIST, cardListBuilder);
        mBuilders.put(Module.SURVEY, surveyBuilder);
        mBuilders.put(Module.TIMED_REVIEW, timedActionBuilder);
        mBuilders.put(Module.TIMED_SURVEY, timedActionBuilder);
        mBuilders.put(Module.TOS_POPUP, tosPopUpBuilder);
        mBuilders.put(Module.WISH_LIST, wishListBuilder);
        // After any push or pop, whether from activateModule, showModuleView, goBack or pop, the
        // listener re-applies visibility so that only the newest stacked screen shows.
        activity.getSupportFragmentManager().addOnBackStackChangedListener(this::showTopScreen);
    }

    // region ModuleComponentFinder

    @Override
    public Object getPresenter(String tag) {
        // Presenters and views are searched in the same FragmentManager, so their tags share one
        // namespace. The result is null when no fragment has the tag.
        return fragmentManager().findFragmentByTag(tag);
    }

    @Override
    public Object getView(String tag) {
        // Performs the same lookup as getPresenter; a tag that names a presenter returns that
        // presenter here too.
        return fragmentManager().findFragmentByTag(tag);
    }

    // endregion

    // region ModuleManager

    @Override
    public void activateModule(Module module, ViewAnimation animation, Bundle args) {
        // build copies args and adds both tags before the fragments are created.
        Screen screen = build(module, args);
        FragmentTransaction transaction = fragmentManager().beginTransaction();
        // The main menu gets its own container and no back-stack entry, so goBack and pop never
        // remove it.
        if (module == Module.MAIN_MENU) {
            transaction.add(R.id.main_menu, screen.view, screen.viewTag);
        } else {
            // Custom animations apply only to operations added after them in a transaction, so
            // this call must come before the add.
            animate(transaction, animation);
            // The entry name for LOGIN, for example, is "LOGIN|" + LoginViewImpl.TAG + "|" +
            // LoginPresenter.TAG, and pop and dispatchBackPressed parse it in that shape.
            transaction.add(R.id.main_content, screen.view, screen.viewTag)
                    .addToBackStack(module.name() + SEPARATOR + screen.viewTag + SEPARATOR + screen.presenterTag);
        }
        // The view is created first: presenters render into it as soon as they are created.
        if (screen.presenter != null) {
            // The presenter is added with no container; it lives in this transaction and therefore
            // in the same back-stack entry, so popping the entry removes it together with its
            // view.
            transaction.add(screen.presenter, screen.presenterTag);
        }
        // commit only schedules the transaction, and the fragments exist once the FragmentManager
        // runs it; it throws IllegalStateException after the activity has saved its state.
        transaction.commit();
    }

    /**
     * The prefix includes the separator, so "REVIEW|" never matches REVIEW_FROM_TIMED_ACTION
     * entries. Matching uses the name only, so a Module prefix also matches a ModuleView entry
     * with the same name, such as PURCHASE or SEATS.
     */
    @Override
    public void deactivateModule(Module module, boolean animated) {
        pop(module.name() + SEPARATOR, true, animated);
    }

    /**
     * With topmost false, pop finds the oldest matching entry, and popping it inclusively also
     * removes every later instance above it.
     */
    @Override
    public void deactivateAllModulesByExample(Module module, boolean animated) {
        pop(module.name() + SEPARATOR, false, animated);
    }

    @Override
    public void showModuleView(ModuleView moduleView, ViewAnimation animation, Bundle args) {
        // The view receives its own copy. Its entry records whatever ARG_PRESENTER_TAG the caller
        // passed, or the string "null" when there was none, so a back press goes to that module's
        // presenter.
        Bundle arguments = args == null ? new Bundle() : new Bundle(args);
        Fragment view = createView(moduleView, arguments);
        // The class's simple name is used as the tag, so CARD_DETAIL_GALLERY and
        // CHAT_DETAIL_GALLERY both get GalleryView's name; two open views of one class share a
        // tag.
        String tag = view.getClass().getSimpleName(); // each view's TAG
        FragmentTransaction transaction = fragmentManager().beginTransaction();
        animate(transaction, animation);
        transaction.add(R.id.main_content, view, tag)
                .addToBackStack(moduleView.name() + SEPARATOR + tag + SEPARATOR
                        + arguments.getString(ARG_PRESENTER_TAG))
                .commit();
    }

    // endregion

    /**
     * Opens a main-menu tab's module under the stacked screens; when it replaces an open tab, the
     * old tab and the screens over it are closed.
     */
    public void activateTab(Module module, Bundle args) {
        Screen screen = build(module, args);
        FragmentManager fragmentManager = fragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The current tab, if any, is taken from the main_tab container.
        Fragment tab = tabView();
        if (tab != null) {
            // This pop is queued before the commit below, so all stacked screens are cleared
            // before the old tab is swapped out; their presenters go with their entries.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            transaction.remove(tab);
            // This expects the tab view to carry the arguments filled by Screen, because its
            // presenter is found only through ARG_PRESENTER_TAG.
            Fragment presenter = fragmentManager.findFragmentByTag(tab.getArguments().getString(ARG_PRESENTER_TAG));
            if (presenter != null) {
                transaction.remove(presenter);
            }
        }
        // The tab gets no back-stack entry, so goBack and pop never remove it; only another
        // activateTab replaces it.
        transaction.add(R.id.main_tab, screen.view, screen.viewTag);
        if (screen.presenter != null) {
            transaction.add(screen.presenter, screen.presenterTag);
        }
        transaction.commit();
    }

    /** Closes the top screen; false when only the tab is left. */
    public boolean goBack() {
        // A count of zero means only the tab and the menu are left.
        if (fragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        // The pop is asynchronous, and the back-stack listener then reruns showTopScreen.
        fragmentManager().popBackStack();
        return true;
    }

    /** Offers the back press to the top screen's view, then to its presenter. */
    public boolean dispatchBackPressed() {
        FragmentManager fragmentManager = fragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        Fragment tab = tabView();
        // The tab's tags are the default, used when nothing is stacked.
        String viewTag = tab == null ? null : tab.getTag();
        String presenterTag = tab == null ? null : tab.getArguments().getString(ARG_PRESENTER_TAG);
        if (count > 0) {
            // The newest entry is at count - 1. A name "LOGIN|v|p" splits into ["LOGIN", "v",
            // "p"], which gives viewTag v and presenterTag p.
            String[] parts = fragmentManager.getBackStackEntryAt(count - 1).getName().split("\\" + SEPARATOR);
            viewTag = parts[1];
            presenterTag = parts[2];
        }
        // The || stops at the view when the view consumes the press, so the presenter is asked
        // only when the view declines. The result is false when neither consumes it.
        return consumesBack(fragmentManager.findFragmentByTag(viewTag))
                || consumesBack(fragmentManager.findFragmentByTag(presenterTag));
    }

    private static boolean consumesBack(Fragment fragment) {
        // A fragment that is null or does not implement OnBackPressedListener fails the instanceof
        // check and counts as not consuming.
        return fragment instanceof OnBackPressedListener && ((OnBackPressedListener) fragment).onBackPressed();
    }

    /**
     * The manager is fetched from the activity on each call rather than stored.
     */
    private FragmentManager fragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * Returns the first fragment whose container is main_tab, or null; activateTab keeps at most
     * one tab view by removing the old one before adding.
     */
    private Fragment tabView() {
        for (Fragment fragment : fragmentManager().getFragments()) {
            // A fragment's getId is the id of the container it was added to.
            if (fragment.getId() == R.id.main_tab) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Pops the topmost (or, with topmost false, the bottommost) back-stack entry whose name starts
     * with prefix, and everything over it.
     */
    private void pop(String prefix, boolean topmost, boolean animated) {
        FragmentManager fragmentManager = fragmentManager();
        int found = -1;
        // Entries are scanned from oldest (index 0) to newest. With topmost true, each match
        // overwrites found, so the last match wins; with topmost false, the loop stops at the
        // first match. For [CHAT|…, SEATS|…, CHAT|…] and the prefix "CHAT|", topmost gives 2 and
        // bottommost gives 0.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (fragmentManager.getBackStackEntryAt(i).getName().startsWith(prefix)) {
                found = i;
                if (!topmost) {
                    break;
                }
            }
        }
        // When no entry matches, nothing is popped.
        if (found < 0) {
            return;
        }
        // Every entry from found to the top is removed by the inclusive pop, so each of their
        // views has its transition disabled before the pop.
        if (!animated) {
            for (int i = found; i < fragmentManager.getBackStackEntryCount(); i++) {
                Fragment view = fragmentManager.findFragmentByTag(
                        fragmentManager.getBackStackEntryAt(i).getName().split("\\" + SEPARATOR)[1]);
                if (view instanceof TransitionAnimatorFragment) {
                    ((TransitionAnimatorFragment) view).disableTransitionAnimation();
                }
            }
        }
        // Popping by the entry's id with the inclusive flag removes that entry and all entries
        // above it.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(found).getId(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Shows only the top stacked screen, or the tab when none is stacked. */
    public void showTopScreen() {
        // Fragments are walked from the end of the list backwards, so the first main_content
        // fragment met that has a view is treated as the top screen.
        List<Fragment> fragments = fragmentManager().getFragments();
        boolean top = true;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Fragments whose view is null, because it is not yet created or already destroyed,
            // are skipped and never count as the top.
            if (fragment.getId() == R.id.main_content && fragment.getView() != null) {
                fragment.getView().setVisibility(top ? View.VISIBLE : View.GONE);
                top = false;
            }
        }
        // top stays true only when no stacked screen has a view, and only then is the tab shown.
        mActivity.findViewById(R.id.main_tab).setVisibility(top ? View.VISIBLE : View.GONE);
    }

    /**
     * NONE, or any value not handled below, leaves the default transition. Only enter and popExit
     * are set; exit and popEnter are 0, so the screen underneath stays still.
     */
    private static void animate(FragmentTransaction transaction, ViewAnimation animation) {
        if (animation == ViewAnimation.RIGHT_TO_LEFT) {
            transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
        } else if (animation == ViewAnimation.BOTTOM_UP) {
            transaction.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);
        }
    }

    private Screen build(Module module, Bundle args) {
        // Tags are written into a copy, so the caller's Bundle is not changed.
        Bundle arguments = args == null ? new Bundle() : new Bundle(args);
        // A registered builder takes precedence over the switch.
        ModuleBuilder builder = mBuilders.get(module);
        if (builder != null) {
            return new Screen(builder.getPresenterTag(), builder.getViewTag(), arguments,
                    builder::buildPresenter, builder::buildView);
        }
        switch (module) {
            case LOGIN:
                return new Screen(LoginPresenter.TAG, LoginViewImpl.TAG, arguments,
                        LoginPresenterImpl::newInstance, a -> withArgs(new LoginViewImpl(), a));
            case MAP:
            // Both map modules get the same screen and the same tags.
            case MAP_FOR_PURCHASE:
                return new Screen(MapPresenter.TAG, MapView.TAG, arguments,
                        MapPresenterImpl::newInstance, MapViewImpl::newInstance);
            case MORE_MENU:
                // Here the view tag is the class's simple name.
                return new Screen(MoreMenuPresenter.TAG, MoreMenuViewImpl.class.getSimpleName(), arguments,
                        MoreMenuPresenterImpl::newInstance, a -> withArgs(new MoreMenuViewImpl(), a));
            case PURCHASE:
                return new Screen(PurchasePresenter.TAG, PurchaseViewImpl.TAG, arguments,
                        PurchasePresenterImpl::newInstance, PurchaseViewImpl::newInstance);
            case SEATS:
                return new Screen(SeatsPresenter.TAG, SeatsPlaceGroupListViewImpl.class.getSimpleName(), arguments,
                        SeatsPresenterImpl::newInstance, a -> withArgs(new SeatsPlaceGroupListViewImpl(), a));
            // Any module without a builder that is not listed above ends up here.
            default: // USER, USER_FOR_PURCHASE
                return new Screen(UserPresenter.TAG, UserViewImpl.TAG, arguments,
                        UserPresenterImpl::newInstance, UserViewImpl::newInstance);
        }
    }

    /**
     * Each ModuleView is mapped to a new view fragment with the given arguments; some values share
     * a class, and any value not listed falls to the default.
     */
    private static Fragment createView(ModuleView moduleView, Bundle args) {
        switch (moduleView) {
            case ADVERTISING: return AdvertisingViewImpl.newInstance(args);
            case ADVERTISING_PAGE: return AdvertisingWebViewImpl.newInstance(args);
            case BOOKING_SUMMARY: return SeatsBookingSummaryViewImpl.newInstance(args);
            case CARD_DETAIL_GALLERY:
            case CHAT_DETAIL_GALLERY: return GalleryView.newInstance(args);
            case CARD_DETAIL_WEB_PAGE: return CardDetailWebView.newInstance(args);
            case CHAT_DETAIL: return ChatDetailViewImpl.newInstance(args);
            case CHAT_LIST: return ChatListViewImpl.newInstance(args);
            case CHOOSE_PICTURE: return ChoosePictureView.newInstance(args);
            case CROP_PICTURE: return CropPictureView.newInstance(args);
            case EMAIL_CONFIRMATION: return withArgs(new EmailConfirmationView(), args);
            case IN_THEATRE_LIST:
            case WISH_LIST: return CardListViewImpl.newInstance(args);
            case LIST_MAP_CHOICE: return ListMapChoiceViewImpl.newInstance(args);
            case NEGATIVE_REVIEW: return NegativeReviewViewImpl.newInstance(args);
            case POSITIVE_REVIEW: return PositiveReviewViewImpl.newInstance(args);
            case PASSWORD_CHANGE: return withArgs(new PasswordChangeView(), args);
            case PLACE_GROUP_LIST: return withArgs(new SeatsPlaceGroupListViewImpl(), args);
            case PRIVACY_POLICY: return PrivacyPolicyView.newInstance(args);
            case PURCHASE: return PurchaseViewImpl.newInstance(args);
            case PURCHASE_RECEIPT: return withArgs(new PurchaseReceiptViewImpl(), args);
            case REGISTRATION: return RegistrationView.newInstance(args);
            case VALIDATION: return ValidationView.newInstance(args);
            case SEASON_LIST: return SeasonListViewImpl.newInstance(args);
            case SEASON_CHOICE: return SeasonChoiceViewImpl.newInstance(args);
            case SEATS: return SeatsViewImpl.newInstance(args);
            default: return UpdateProfileView.newInstance(args); // UPDATE_PROFILE
        }
    }

    /**
     * Sets the arguments on fragments built with a plain constructor and returns the same
     * instance, so the call can be used inline.
     */
    private static Fragment withArgs(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment from arguments. ModuleBuilder methods, newInstance factories and withArgs
     * lambdas all fit this shape.
     */
    private interface FragmentFactory {
        Fragment create(Bundle args);
    }

    /** A module's presenter and primary view, built with the tags put into their arguments. */
    private static final class Screen {
        final String presenterTag;
        final String viewTag;
        final Fragment presenter;
        final Fragment view;

        Screen(String presenterTag, String viewTag, Bundle args, FragmentFactory presenterFactory,
               FragmentFactory viewFactory) {
            this.presenterTag = presenterTag;
            this.viewTag = viewTag;
            // The tags go in before either factory runs, so presenter and view are created with
            // them. Both fragments receive the same Bundle object.
            args.putString(ARG_PRESENTER_TAG, presenterTag);
            args.putString(ARG_VIEW_TAG, viewTag);
            // The presenter is created before the view, but activateModule and activateTab add the
            // view to the transaction first.
            presenter = presenterFactory.create(args);
            view = viewFactory.create(args);
        }
    }
}
