/*
 * Drives a card list screen as a retained fragment with no view of its own. The "cardListType"
 * argument picks which interactor and view model factory get injected. loadContent asks the
 * interactor for a presenter model, turns it into a view model, and pushes it to the view fragment
 * named by the "modulePrimaryViewTag" argument. Injection happens only in onActivityCreated, while
 * the wish list observer is registered earlier, in onCreate, so update must cope with missing
 * dependencies. The last model and view model are kept: updateView can then redraw a view that
 * appears later, and showCardDetail can route a tap to a web page or a card detail module.
 */
package com.obverel.showtime.vipercomponent.list.cardlistpresenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.di.CardDetailModule;
import com.obverel.showtime.di.CardListModule;
import com.obverel.showtime.di.DaggerCardListComponent;
import com.obverel.showtime.vipercomponent.list.CardList;
import com.obverel.showtime.vipercomponent.list.CardListInteractor;
import com.obverel.showtime.vipercomponent.list.CardListPresenter;
import com.obverel.showtime.vipercomponent.list.CardListView;
import com.obverel.showtime.vipercomponent.list.CardListViewModelFactory;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistview.model.CardListViewModel;

import java.util.Observable;

import javax.inject.Inject;

/**
 * Presenter of every card list, a retained headless fragment. The list type comes from the
 * "cardListType" argument; the wish list reloads whenever a favourite changes.
 */
public class CardListPresenterImpl extends Fragment implements CardListPresenter, WishListManager.WishListObserver {

    /**
     * Set by injection in onActivityCreated and null before that; loads the content for this list
     * type and calls back with a presenter model.
     */
    @Inject
    CardListInteractor mInteractor;

    /**
     * Turns each loaded presenter model into the view model the view renders; injected together
     * with mInteractor.
     */
    @Inject
    CardListViewModelFactory mViewModelFactory;

    /**
     * Last loaded content; showCardDetail reads its cards for news titles and its panel flag.
     */
    private CardListPresenterModel mModel;
    /**
     * Last built view model, kept so updateView can render it again for a view created after
     * loading; null until the first load finishes.
     */
    private CardListViewModel mViewModel;
    /**
     * Set only for the wish list type, so onDestroy unregisters only when a registration was made.
     */
    private WishListManager mWishListManager;

    /**
     * Retaining the instance keeps the loaded model across activity recreation. The arguments must
     * hold "cardListType" and "modulePrimaryViewTag", and they are passed whole to the interactor.
     */
    public static CardListPresenterImpl newInstance(Bundle args) {
        CardListPresenterImpl fragment = new CardListPresenterImpl();
        fragment.setRetainInstance(true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before injection, so update can arrive while mInteractor is still
        // null.
        if (getType() == CardList.Type.WISH_LIST) {
            mWishListManager = ((MainActivity) getActivity()).getComponent().getWishListManager();
            mWishListManager.registerFavouriteObserver(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A component is built per list type, so CardListModule decides which interactor and
        // factory implementations land in the fields.
        DaggerCardListComponent.builder()
                .mainActivityComponent(((MainActivity) getActivity()).getComponent())
                .cardListModule(new CardListModule(getType()))
                .build()
                .inject(this);
        // Loads right after injection; the result reaches the view through updateView.
        loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null for every type but the wish list, the only one that registers.
        if (mWishListManager != null) {
            mWishListManager.unregisterFavouriteObserver(this);
        }
    }

    @Override
    public void update(Observable observable, Object entry) {
        // A favourite change before injection is ignored; the first load in onActivityCreated
        // reads the current state anyway.
        if (mInteractor != null) {
            loadContent();
        }
    }

    @Override
    public void loadContent() {
        // The callback replaces both the model and the view model, then renders, so each reload
        // (for example one per favourite change) redraws the whole list.
        mInteractor.fetchContent(getArguments(), model -> {
            mModel = model;
            mViewModel = mViewModelFactory.create(model);
            updateView();
        });
    }

    @Override
    public void updateView() {
        MainActivity activity = (MainActivity) getActivity();
        // Either the fragment is detached or nothing has loaded yet; in the second case the view
        // pulls the content itself in its own onActivityCreated.
        if (activity == null || mViewModel == null) {
            return;
        }
        // The view is looked up by tag on every call, so a view recreated with the activity is
        // found again; if no view is found, rendering is skipped.
        CardListView view = (CardListView) activity.getView(getArguments().getString("modulePrimaryViewTag"));
        if (view != null) {
            view.renderViewModel(mViewModel);
        }
    }

    @Override
    public void showCardDetail(String id) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        Bundle args = new Bundle();
        // News cards carry a URL as their id, so they open a web page module titled after the
        // matching card.
        if (getType() == CardList.Type.NEWS) {
            for (CardPresenterModel card : mModel.getCards()) {
                // Every card is checked, so with duplicate ids the last match's title wins, and
                // with no match no title is put.
                if (id.equals(card.getId())) {
                    args.putString("title", card.getTitle());
                }
            }
            args.putString("url", id);
            activity.getComponent().getModuleManager().showModuleView(ModuleView.CARD_DETAIL_WEB_PAGE, ViewAnimation.RIGHT_TO_LEFT, args);
            return;
        }
        // The panel flag selects the module. For example, a MORE_MENU_LIST without the panel flag
        // activates Module.CARD_DETAIL with type MORE_MENU_DETAIL, while any list with the flag
        // gets PANEL_CARD_DETAIL.
        boolean panel = mModel.isPanelDetail();
        args.putString("modelId", id);
        args.putSerializable("moduleType", panel ? CardDetailModule.Type.PANEL_CARD_DETAIL
                : getType() == CardList.Type.MORE_MENU_LIST ? CardDetailModule.Type.MORE_MENU_DETAIL
                : CardDetailModule.Type.CARD_DETAIL);
        activity.getComponent().getModuleManager().activateModule(
                panel ? Module.PANEL_CARD_DETAIL : Module.CARD_DETAIL, ViewAnimation.RIGHT_TO_LEFT, args);
    }

    /**
     * Reloads rather than editing the view, so the interactor decides what the list shows next.
     */
    @Override
    public void hideWishList() {
        loadContent();
    }

    /**
     * A missing "cardListType" entry gives null, which matches none of the types compared against
     * here.
     */
    private CardList.Type getType() {
        return (CardList.Type) getArguments().getSerializable("cardListType");
    }
}
