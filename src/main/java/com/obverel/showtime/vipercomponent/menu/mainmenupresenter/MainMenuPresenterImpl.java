/*
 * Acts as the main menu's presenter as a retained fragment that carries no menu drawing of its
 * own. Once the host activity exists, it injects itself through a Dagger component built from the
 * activity's component. It then asks the interactor for menu items and, on success, has the view
 * model factory turn them into a view model. That model goes to the menu view the activity returns
 * for the builder's view tag. The host is used as the router only between attach and detach, and
 * tab selections are routed by item subtype.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenupresenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Item;
import com.obverel.juice.util.Log;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.di.DaggerMainMenuComponent;
import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilder;
import com.obverel.showtime.vipercomponent.menu.MainMenuInteractor;
import com.obverel.showtime.vipercomponent.menu.MainMenuPresenter;
import com.obverel.showtime.vipercomponent.menu.MainMenuRouter;
import com.obverel.showtime.vipercomponent.menu.MainMenuView;
import com.obverel.showtime.vipercomponent.menu.MainMenuViewModelFactory;

import java.util.List;

import javax.inject.Inject;

public class MainMenuPresenterImpl extends Fragment implements MainMenuPresenter
{

    //region attributes

    @Inject
    MainMenuInteractor                      mInteractor;

    @Inject
    MainMenuViewModelFactory                mViewModelFactory;

    protected MainMenuRouter mRouter = MainMenuRouter.DUMMY_ROUTER;

    @Inject
    MainMenuBuilder mMainMenuBuilder;

    protected int currentMainMenuItem;

    //endregion


    //region Constructor

    public MainMenuPresenterImpl()
    {
        // Keeps this instance across activity re-creation, so currentMainMenuItem survives.
        // onAttach, onActivityCreated and onDetach still run again for each new activity,
        // re-binding the router, re-injecting and reloading.
        setRetainInstance(true);
    }

    //endregion


    //region LifeCycle

    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);
        // The host context must implement MainMenuRouter, or this cast throws on attach.
        mRouter = (MainMenuRouter)context;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Injection waits until here because it needs the MainActivity's component. loadContent
        // must come after it, since it uses mInteractor and the factory.
        DaggerMainMenuComponent.builder()
                               .mainActivityComponent(((MainActivity)getActivity()).getComponent())
                               .build()
                               .inject(this);
        loadContent();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Swaps back to the dummy so route calls made while detached never reach the old activity.
        mRouter = MainMenuRouter.DUMMY_ROUTER;
    }

    //endregion


    //region MainMenuPresenter overriden methods

    @Override
    public void loadContent()
    {
        updateContent();
    }

    @Override
    public void updateContent()
    {
        // On error the failure is only logged and the menu view keeps whatever it last rendered.
        mInteractor.fetchContent(result ->
                                 {
                                     if (!result.hasError())
                                     {
                                         updateContent(result.getContent());
                                     } else
                                     {
                                         Log.e(MainMenuPresenterImpl.class.getSimpleName(),
                                               "Failure on fetch content",
                                               result.getError());
                                     }
                                 });
    }

    private void updateContent(final List<Item> content)
    {
        // The result can arrive after the fragment is detached, when getActivity returns null; the
        // content is then dropped.
        MainActivity activity = (MainActivity)getActivity();

        if (activity == null)
        {
            return;
        }

        // If the activity has no view under the builder's tag, nothing is rendered.
        MainMenuView view = (MainMenuView)activity.getView(mMainMenuBuilder.getViewTag());

        if (view != null)
        {
            view.renderViewModel(mViewModelFactory.create(content));
        }
    }

    @Override
    public void showSelectedTabContent(final int itemId,
                                       final int mainMenuSubType)
    {
        // Selecting the id already current does nothing. This includes the simulated click the
        // view issues when it re-renders with the same selection.
        if (itemId != currentMainMenuItem)
        {
            currentMainMenuItem = itemId;
            // Route by main menu item type
            if (mainMenuSubType == Constants.ITEM_TYPE_ITEM_GROUP_LIST_MAP)
            {
                mRouter.showItemGroupListMap();
            } else if (mainMenuSubType == Constants.ITEM_TYPE_CALENDAR_LIST_MAP)
            {
                mRouter.showCalendarListMap();
            } else if (mainMenuSubType == Constants.ITEM_TYPE_POI_LIST_MAP)
            {
                mRouter.showPoiListMap();
            } else if (mainMenuSubType == Constants.ITEM_TYPE_CALENDAR || mainMenuSubType == Constants.ITEM_TYPE_CALENDAR_PANEL)
            {
                // Both calendar subtypes share this route and, like the fallback showList, receive
                // the item id; the other routes take no argument.
                mRouter.showCalendarList(itemId);
            } else if (mainMenuSubType == Constants.ITEM_TYPE_RECENTS)
            {
                mRouter.showRecentList();
            } else if (mainMenuSubType == Constants.ITEM_TYPE_MORE)
            {
                mRouter.showMoreMenu();
            } else if (mainMenuSubType == Constants.ITEM_TYPE_NEWS)
            {
                mRouter.showNewsList();
            } else if (mainMenuSubType == Constants.ITEM_TYPE_COMPANIES)
            {
                mRouter.showCompanyList();
            } else
            {
                mRouter.showList(itemId);
            }
        }
    }

    //endregion


}
