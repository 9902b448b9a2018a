/*
 * Retained fragment that presents the more menu and has no UI of its own. Once the activity is
 * created, it posts loadContent() and listens for back stack changes. loadContent() builds the
 * menu from the children of the first "more" item and the social channels, then calls
 * updateContent(), which renders the login state, chat badge and picture. Both methods find the
 * view through MainActivity by the tag in the arguments and do nothing without it. The action
 * methods route to the module manager or the social manager, all reached through the activity's
 * component.
 */
package com.obverel.showtime.module.moremenu.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Item;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.common.view.infobar.InfoBarView;
import com.obverel.showtime.common.view.infobar.model.InfoBarSocialViewModel;
import com.obverel.showtime.di.CardDetailModule;
import com.obverel.showtime.module.moremenu.MoreMenuConfig;
import com.obverel.showtime.module.moremenu.view.MoreMenuView;
import com.obverel.showtime.module.moremenu.view.model.MoreMenuItemViewModel;
import com.obverel.showtime.module.moremenu.view.model.MoreMenuProfileViewModel;
import com.obverel.showtime.module.moremenu.view.model.MoreMenuViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The more menu: the children of the content's "more" item, the social channels that have a URL,
 * and the customer's profile button with the chat badge.
 */
public class MoreMenuPresenterImpl extends Fragment implements MoreMenuPresenter {

    /** Social setting keys, in InfoBarView.Channel order. */
    private static final String[] SOCIAL_KEYS = {"fbSocialUrl", "twitterSocialUrl", "instagramSocialUrl",
            "youTubeSocialUrl", "webSiteSocialUrl", "emailSocialUrl"};

    /** Screens opened from the menu (login, user area, chat) change the profile when they close. */
    private final FragmentManager.OnBackStackChangedListener mBackStackListener = this::updateContent;

    /**
     * setRetainInstance keeps this instance when the activity is recreated. The arguments are a
     * new bundle filled with putAll, so later changes to the caller's bundle are not seen.
     */
    public static MoreMenuPresenterImpl newInstance(Bundle bundle) {
        MoreMenuPresenterImpl fragment = new MoreMenuPresenterImpl();
        fragment.setRetainInstance(true);
        Bundle args = new Bundle();
        args.putAll(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so that the view, added in the same transaction, exists when it is rendered.
        new Handler(Looper.getMainLooper()).post(this::loadContent);
        // Pairs with the removal in onDetach. For a retained fragment, onActivityCreated runs
        // again for each new activity, so adding here and removing there keeps one registration.
        getFragmentManager().addOnBackStackChangedListener(mBackStackListener);
    }

    @Override
    public void onDetach() {
        // Must come before super.onDetach(), while the fragment manager is still reachable.
        getFragmentManager().removeOnBackStackChangedListener(mBackStackListener);
        super.onDetach();
    }

    @Override
    public void loadContent() {
        MoreMenuView view = getMoreMenuView();
        // With no view, for example when the activity is gone, nothing is rendered.
        if (view == null) {
            return;
        }
        MainActivityComponent component = getComponent();
        ContentStore contentStore = component.getContentStore();
        // Stays empty, with no menu rows, when the content has no "more" item.
        String title = "";
        List<MoreMenuItemViewModel> items = new ArrayList<>();
        // Only the first "more" item is used; any others are ignored.
        List<Item> moreItems = contentStore.loadItems(Constants.ITEM_TYPE_MORE, LoadItemDescriptor.NO_ADDITIONAL_FIELDS);
        if (!moreItems.isEmpty()) {
            title = moreItems.get(0).getTranslatedTitle();
            // A theme flag can switch the title to capitals.
            if (component.getThemeManager().getBoolean("moreMenu_navigationBar_titleCaps")) {
                title = title.toUpperCase();
            }
            // Each child becomes a menu row with its pk, type and title; the type later chooses
            // the route in showMenuItem.
            for (Item item : contentStore.loadChildren(moreItems.get(0).getPk(), LoadItemDescriptor.NO_ADDITIONAL_FIELDS)) {
                items.add(new MoreMenuItemViewModel(item.getPk(), item.getType(), item.getTranslatedTitle()));
            }
        }
        MoreMenuConfig config = component.getMoreMenuConfig();
        List<InfoBarSocialViewModel> socials = new ArrayList<>();
        // A channel's ordinal picks its key, for example ordinal 1 gives "twitterSocialUrl". A
        // channel is listed only when its URL is non-empty.
        for (InfoBarView.Channel channel : InfoBarView.Channel.values()) {
            if (config.getSocialUrl(SOCIAL_KEYS[channel.ordinal()]) != null) {
                socials.add(new InfoBarSocialViewModel(channel));
            }
        }
        // Bottom bar visibility comes from the config, which checks the same social keys.
        view.renderViewModel(new MoreMenuViewModel(title, config.isBottomBarVisible(), items, socials));
        // The profile is rendered as a separate model right after the menu, so one call draws
        // both.
        updateContent();
    }

    @Override
    public void updateContent() {
        MoreMenuView view = getMoreMenuView();
        if (view == null) {
            return;
        }
        MainActivityComponent component = getComponent();
        // A null customer means no one is logged in. The badge is then 0, no picture is shown and
        // the chat manager is not asked.
        Customer customer = component.getCustomerManager().loadCustomer();
        view.renderViewModel(new MoreMenuProfileViewModel(customer != null,
                customer != null ? component.getChatManager().getUnreadCount() : 0,
                customer != null ? customer.getPictureUrl() : null));
    }

    @Override
    public void showCredits() {
        // The credits URL comes from a string resource and opens through the social manager, like
        // the social links.
        getComponent().getSocialManager().open(getComponent().getMoreMenuConfig().getCreditsUrl());
    }

    @Override
    public void showLogin() {
        // A logged-in customer goes to USER, sliding right to left; anyone else goes to LOGIN,
        // rising from the bottom.
        boolean logged = getComponent().getCustomerManager().loadCustomer() != null;
        getComponent().getModuleManager().activateModule(logged ? Module.USER : Module.LOGIN,
                logged ? ViewAnimation.RIGHT_TO_LEFT : ViewAnimation.BOTTOM_UP, new Bundle());
    }

    @Override
    public void openSocialUrl(String key) {
        String url = getComponent().getMoreMenuConfig().getSocialUrl(key);
        // getSocialUrl returns null for a missing or empty setting, and then nothing opens.
        if (url != null) {
            getComponent().getSocialManager().open(url);
        }
    }

    @Override
    public void showMenuItem(int id, int type) {
        ModuleManager moduleManager = getComponent().getModuleManager();
        Bundle args = new Bundle();
        // The row's type chooses the screen. Map and list rows open with the item id. Both review
        // types also pass the type. Privacy policy shows a module view with the item's HTML. Every
        // other type opens a card detail.
        switch (type) {
            case Constants.ITEM_TYPE_MORE_MENU_MAP:
                args.putInt(Constants.ARG_ITEM_ID, id);
                moduleManager.activateModule(Module.MAP, ViewAnimation.RIGHT_TO_LEFT, args);
                break;
            case Constants.ITEM_TYPE_MORE_MENU_LIST:
                args.putInt(Constants.ARG_ITEM_ID, id);
                moduleManager.activateModule(Module.MORE_MENU_LIST, ViewAnimation.RIGHT_TO_LEFT, args);
                break;
            case Constants.ITEM_TYPE_THEATRE_REVIEW:
            case Constants.ITEM_TYPE_APP_REVIEW:
                args.putInt(Constants.ARG_ITEM_ID, id);
                args.putInt(Constants.ARG_ITEM_TYPE, type);
                moduleManager.activateModule(Module.REVIEW, ViewAnimation.BOTTOM_UP, args);
                break;
            case Constants.ITEM_TYPE_PRIVACY_POLICY:
                // The item is loaded here so the screen receives the HTML itself rather than an
                // id.
                args.putString("privacyPolicy", getComponent().getContentStore()
                        .loadItem(id, LoadItemDescriptor.NO_ADDITIONAL_FIELDS).getTranslatedHtml());
                moduleManager.showModuleView(ModuleView.PRIVACY_POLICY, ViewAnimation.BOTTOM_UP, args);
                break;
            default:
                // The model id is built from the Item class and the pk. MORE_MENU_DETAIL is passed
                // as the module type.
                args.putString(Constants.ARG_MODEL_ID, Items.createModelId(Item.class, id));
                args.putSerializable(Constants.ARG_MODULE_TYPE, CardDetailModule.Type.MORE_MENU_DETAIL);
                moduleManager.activateModule(Module.CARD_DETAIL, ViewAnimation.RIGHT_TO_LEFT, args);
                break;
        }
    }

    private MoreMenuView getMoreMenuView() {
        MainActivity activity = (MainActivity) getActivity();
        // The view tag comes from the arguments set when the module was built.
        String tag = getArguments().getString(Constants.ARG_MODULE_PRIMARY_VIEW_TAG);
        // Returns null while no activity is attached, which makes loadContent and updateContent
        // return early.
        return activity != null ? (MoreMenuView) activity.getView(tag) : null;
    }

    private MainActivityComponent getComponent() {
        // Needs an attached MainActivity; unlike getMoreMenuView, it does not check for null.
        return ((MainActivity) getActivity()).getComponent();
    }
}
