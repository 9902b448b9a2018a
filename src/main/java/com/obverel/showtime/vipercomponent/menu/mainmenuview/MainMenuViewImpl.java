/*
 * Draws the main menu as item views inside a container, sizing icons to two thirds of the theme's
 * menu height. renderViewModel rebuilds the items, gives them one shared click listener, and then
 * simulates a click on the item to select. That item is the saved selection if any, else the view
 * model's default. A click highlights the item, updates the container background when per-item
 * colors are used, and passes the item's id and subtype to the presenter. The presenter is found
 * through the activity by tag. The selected id is kept in instance state so a re-created view
 * restores the same tab.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenuview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilder;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.menu.MainMenuPresenter;
import com.obverel.showtime.vipercomponent.menu.MainMenuView;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.model.MainMenuItemViewModel;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.model.MainMenuViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainMenuViewImpl extends Fragment implements MainMenuView
{

    //region Constants

    private static final String STATE_SELECTED_MENU = "selectedMenu";

    /**
     * Marks that no tab has been picked yet, so the view model's default selection applies; an
     * item whose id is -1 is indistinguishable from no selection.
     */
    private static final int INVALID_STATE_SELECTION = -1;

    //endregion


    //region attributes

    @Inject
    MainMenuBuilder                         mMainMenuBuilder;

    @Inject
    ThemeManager                            mThemeManager;

    @Inject
    ResourceManager                         mResourceManager;

    private LinearLayout                    menuItemsContainer;

    private View                            mNoContent;

    private int                             mMenuItemImageSize;

    /**
     * Set on every click, saved in onSaveInstanceState and restored in onCreateView; once set it
     * overrides the view model's default selection.
     */
    private int                             mSelectedMenuId = INVALID_STATE_SELECTION;

    //endregion


    //region Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_main_menu, container, false);
        menuItemsContainer = (LinearLayout)v.findViewById(R.id.main_menu_items_container);
        mNoContent = v.findViewById(R.id.no_content);

        if (savedInstanceState != null)
        {
            mSelectedMenuId = savedInstanceState.getInt(STATE_SELECTED_MENU);
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity)getActivity()).getComponent().inject(this);

        int menuHeight = mThemeManager.getMainMenuHeight();

        // Two thirds of the menu height, truncated by intValue. Example: a height of 100 gives
        // 66.67, so icons are 66.
        mMenuItemImageSize = Double.valueOf(((double)menuHeight) * (2.0 / 3)).intValue();

        // Forces the item container to the theme's menu height.
        menuItemsContainer.getLayoutParams().height = menuHeight;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_SELECTED_MENU, mSelectedMenuId);
    }

    //endregion


    //region MainMenuView overriden methods

    @Override
    public void renderViewModel(final MainMenuViewModel viewModel)
    {
        // Without per-button backgrounds the container takes the theme color
        // "mainMenu_backgroundColor", falling back to transparent. With them, the click listener
        // colors the container for each selected item instead.
        if (!viewModel.isMenuBackgroundButtonEnabled())
        {
            Integer mainMenuBackgroundColor = mThemeManager.getColor("mainMenu_backgroundColor",
                                                                     Color.TRANSPARENT);
            menuItemsContainer.setBackgroundColor(mainMenuBackgroundColor);
        }

        // With no items, only the no-content view is shown.
        if (viewModel.hasMenuItems())
        {
            mNoContent.setVisibility(View.GONE);

            // Clears earlier items so rendering again does not duplicate them.
            menuItemsContainer.removeAllViews();

            final List<MainMenuItemView> menuItems = new ArrayList<>();

            for (final MainMenuItemViewModel menuItemViewModel : viewModel.getMenuItems())
            {
                MainMenuItemView menuItem = createMenuItemView(menuItemViewModel);
                menuItems.add(menuItem);
                menuItemsContainer.addView(menuItem);
            }

            // One listener holds the full list of item views so a click can deselect every other
            // item.
            final MenuItemClickListener menuItemClickListener = new MenuItemClickListener(menuItems);

            MainMenuItemView menuItemSelected = null;
            for (final MainMenuItemView menuItem : menuItems)
            {
                menuItem.setOnClickListener(menuItemClickListener);
                // The title tag holds the item id. It is compared as an int against the tab
                // selected before (kept or restored), else the view model's selected id.
                if ((Integer)menuItem.getTitleTag() == (mSelectedMenuId != INVALID_STATE_SELECTION
                        ? mSelectedMenuId : viewModel.getSelectedMenuItemId()))
                {
                    menuItemSelected = menuItem;
                }
            }

            if (menuItemSelected != null)
            {
                // Runs the click listener, which highlights the item and notifies the presenter.
                // When no item matches, for example a saved id no longer in the menu, nothing is
                // selected and the presenter is not called.
                menuItemSelected.performClick();
            }

        } else
        {
            menuItemsContainer.removeAllViews();
            mNoContent.setVisibility(View.VISIBLE);
        }

    }


    private MainMenuItemView createMenuItemView(final MainMenuItemViewModel menuItemViewModel)
    {
        // The title text is set only when the item has a custom title theme; the icon is set only
        // when the item has an image.
        final MainMenuItemView menuItem = new MainMenuItemView(getActivity());

        menuItem.setMenuBackgroundColor(menuItemViewModel.getMenuBackgroundColor());
        menuItem.setIconSize(mMenuItemImageSize);

        if (menuItemViewModel.hasCustomTitleTheme())
        {
            menuItem.setTitleTheme(menuItemViewModel.getTitleFontRes(),
                                   menuItemViewModel.getTitleColorRes(),
                                   menuItemViewModel.getTitleSizeRes());
            menuItem.setSelectedTitleTheme(menuItemViewModel.getTitleFontSelectedRes(),
                                           menuItemViewModel.getTitleColorSelectedRes(),
                                           menuItemViewModel.getTitleSizeSelectedRes());
            menuItem.setTitleText(menuItemViewModel.getTitle());
        }

        if (menuItemViewModel.hasImage())
        {
            menuItem.setIconDrawable(menuItemViewModel.getIconDrawableRes(),
                                     menuItemViewModel.getIconDrawableColorRes(),
                                     menuItemViewModel.getIconDrawableSelectedRes(),
                                     menuItemViewModel.getIconDrawableSelectedColorRes());
        }

        // The icon tag carries the subtype and the title tag carries the id; the listener reads
        // both back with Integer casts, so these setters must keep receiving int values.
        menuItem.setIconTag(menuItemViewModel.getType());
        menuItem.setTitleTag(menuItemViewModel.getId());

        return menuItem;
    }

    //endregion


    //region Private methods

    private MainMenuPresenter getPresenter()
    {
        // Looks the presenter up through the activity on every call instead of caching it, so it
        // follows the activity's current presenter for that tag.
        return (MainMenuPresenter)((MainActivity)getActivity()).getPresenter(mMainMenuBuilder.getPresenterTag());
    }

    //endregion


    //region MenuItemClickListener private class

    private class MenuItemClickListener implements View.OnClickListener
    {

        /**
         * The same list renderViewModel filled; every item view is listed here so all of them can
         * be deselected.
         */
        private List<MainMenuItemView> mMenuItemsViews;

        MenuItemClickListener(final List<MainMenuItemView> menuItemViews)
        {
            mMenuItemsViews = menuItemViews;
        }

        @Override
        public void onClick(View view)
        {
            if (!(view instanceof MainMenuItemView))
            {
                return;
            }

            MainMenuItemView selectedItemView = (MainMenuItemView)view;

            // The item's background value is a theme color key, resolved to a color here.
            if (selectedItemView.hasMenuBackgroundColor())
            {
                Integer mainMenuBackgroundColor = mThemeManager.getColor(selectedItemView.getMenuBackgroundColor());
                menuItemsContainer.setBackgroundColor(mainMenuBackgroundColor);
            }

            // This holds the subtype from the icon tag. It is passed as mainMenuSubType.
            int menuItemSubType = (Integer)selectedItemView.getIconTag();

            // Updated before the presenter call, so state saved afterwards reflects this click.
            mSelectedMenuId = (Integer)selectedItemView.getTitleTag();


            for (MainMenuItemView currentMenuItemView : mMenuItemsViews)
            {
                // Compares the unboxed values; a plain != on two Integer objects would compare
                // references and could treat equal ids above the small-integer cache as different.
                if (((Integer)currentMenuItemView.getTitleTag()).intValue() != ((Integer)selectedItemView.getTitleTag()).intValue())
                {
                    currentMenuItemView.setSelected(false);
                }
            }

            ((MainMenuItemView)view).setSelected(true);

            // The presenter ignores this call when the id equals its current item.
            getPresenter().showSelectedTabContent(mSelectedMenuId, menuItemSubType);
        }
    }

    //endregion
}
