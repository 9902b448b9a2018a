/*
 * Builds the main menu view model from a list of items. It reads the theme flag for per-button
 * backgrounds once, sorts the items by Item.ORDER_COMPARATOR and picks the selected id. Each item
 * then becomes an item view model. Every style value is stored as a theme key name, not a resolved
 * color or drawable; the menu view later resolves those names through the ThemeManager. Icon, icon
 * color and background keys are chosen by the item's subtype. Subtypes that match no case get an
 * empty string.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenuviewmodelfactory;

import com.obverel.juice.model.Item;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.menu.MainMenuViewModelFactory;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.model.MainMenuItemViewModel;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.model.MainMenuViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainMenuViewModelFactoryImpl implements MainMenuViewModelFactory
{

    //region Constructor

    public MainMenuViewModelFactoryImpl(final ResourceManager resourceManager,
                                        final ThemeManager themeManager)
    {
        mResourceManager = resourceManager;
        mThemeManager = themeManager;
    }

    //endregion


    //region attributes

    protected ResourceManager mResourceManager;

    private ThemeManager mThemeManager;

    //endregion


    //region MainMenuViewModelFactory overriden methods

    @Override
    public MainMenuViewModel create(final List<Item> items)
    {
        final MainMenuViewModel viewModel = new MainMenuViewModel();

        // Read once per call and passed down, so every item in one menu uses the same setting and
        // the view can choose between one container color and per-item colors.
        final boolean createMenuItemViewBackground = mThemeManager.getBoolean("mainMenu_menuBackgroundButtonEnabled");
        viewModel.setMenuBackgroundButtonEnabled(createMenuItemViewBackground);

        // A null or empty list leaves the view model with no menu items and no selected id set;
        // only the background flag is filled.
        if (items != null && !items.isEmpty())
        {
            // Sorts the caller's list in place, so the caller sees the new order afterwards.
            Collections.sort(items, Item.ORDER_COMPARATOR);

            final List<MainMenuItemViewModel> menuItemViewModels = new ArrayList<>();

            boolean hasLandingItem = false;
            // The first item after sorting is the default selection, replaced by the first item
            // tagged "$landing". Example: sorted pks 5, 9 and 12, with 9 and 12 tagged, select 9.
            viewModel.setSelectedMenuItemId(items.get(0).getPk());

            for (final Item item : items)
            {
                if (!hasLandingItem && item.hasTags("$landing"))
                {
                    viewModel.setSelectedMenuItemId(item.getPk());
                    hasLandingItem = true;
                }

                // Item view models are added in sorted order, which is the order the view lays
                // them out.
                menuItemViewModels.add(create(item, createMenuItemViewBackground));
            }

            viewModel.setMenuItems(menuItemViewModels);
        }

        return viewModel;
    }

    //endregion


    //region Protected methods

    protected MainMenuItemViewModel create(final Item item, final boolean createMenuItemViewBackground)
    {
        final MainMenuItemViewModel menuItemViewModel = new MainMenuItemViewModel();

        menuItemViewModel.setId(item.getPk());

        // Read again for each item; it decides only whether the title is upper-cased.
        final boolean titleCaps = mThemeManager.getBoolean("mainMenu_titleCaps");
        final int subtype = item.getType();

        menuItemViewModel.setType(subtype);
        menuItemViewModel.setTitle(getTitle(item, titleCaps));

        // These six keys are the same for every item; only the icon and background keys below
        // depend on the subtype.
        menuItemViewModel.setTitleFontRes("mainMenu_titleFont");
        menuItemViewModel.setTitleSizeRes("mainMenu_titleSize");
        menuItemViewModel.setTitleColorRes("mainMenu_titleColor");
        menuItemViewModel.setTitleFontSelectedRes("mainMenu_selectedTitleFont");
        menuItemViewModel.setTitleSizeSelectedRes("mainMenu_selectedTitleSize");
        menuItemViewModel.setTitleColorSelectedRes("mainMenu_selectedTitleColor");

        menuItemViewModel.setIconDrawableRes(getIconDrawableRes(subtype));
        menuItemViewModel.setIconDrawableColorRes(getIconDrawableColorRes(subtype));

        menuItemViewModel.setIconDrawableSelectedRes(getIconDrawableSelectedRes(subtype));
        menuItemViewModel.setIconDrawableSelectedColorRes(getIconDrawableSelectedColorRes(subtype));

        // When per-button backgrounds are off, no background key is set, so clicks leave the
        // container's theme color alone.
        if (createMenuItemViewBackground)
        {
            menuItemViewModel.setMenuBackgroundColor(getMenuBackgroundColor(subtype));
        }

        return menuItemViewModel;
    }

    /**
     * With titleCaps the translated title is upper-cased with toUpperCase(), which follows the
     * device's default locale.
     */
    protected String getTitle(final Item item, final boolean titleCaps)
    {
        String title = item.getTranslatedTitle();
        if (titleCaps)
        {
            title = title.toUpperCase();
        }
        return title;
    }

    /**
     * Returns the theme key for the unselected icon color. All three map subtypes share one key,
     * and both calendar subtypes share another. Any other subtype yields an empty string.
     */
    protected String getIconDrawableColorRes(final int itemSubtype)
    {
        String imageColor = "";

        switch (itemSubtype)
        {
            case Constants.ITEM_TYPE_HOME:
                imageColor = "mainMenu_homeButtonImageColor";
                break;
            case Constants.ITEM_TYPE_SHOWS:
                imageColor = "mainMenu_showsButtonImageColor";
                break;
            case Constants.ITEM_TYPE_CALENDAR_LIST_MAP:
            case Constants.ITEM_TYPE_ITEM_GROUP_LIST_MAP:
            case Constants.ITEM_TYPE_POI_LIST_MAP:
                imageColor = "mainMenu_mapButtonImageColor";
                break;
            case Constants.ITEM_TYPE_MORE:
                imageColor = "mainMenu_moreButtonImageColor";
                break;
            case Constants.ITEM_TYPE_CALENDAR:
            case Constants.ITEM_TYPE_CALENDAR_PANEL:
                imageColor = "mainMenu_calendarButtonImageColor";
                break;
            case Constants.ITEM_TYPE_RECENTS:
                imageColor = "mainMenu_recentButtonImageColor";
                break;
            case Constants.ITEM_TYPE_EVENTS:
                imageColor = "mainMenu_eventsButtonImageColor";
                break;
        }

        return imageColor;
    }

    /**
     * Returns the theme key for the unselected icon image, grouped by subtype exactly as the color
     * keys are, with an empty string for unmatched subtypes.
     */
    protected String getIconDrawableRes(final int itemSubtype)
    {
        String imageRes = "";

        switch (itemSubtype)
        {
            case Constants.ITEM_TYPE_HOME:
                imageRes = "mainMenu_homeButtonImage";
                break;
            case Constants.ITEM_TYPE_SHOWS:
                imageRes = "mainMenu_showsButtonImage";
                break;
            case Constants.ITEM_TYPE_CALENDAR_LIST_MAP:
            case Constants.ITEM_TYPE_ITEM_GROUP_LIST_MAP:
            case Constants.ITEM_TYPE_POI_LIST_MAP:
                imageRes = "mainMenu_mapButtonImage";
                break;
            case Constants.ITEM_TYPE_MORE:
                imageRes = "mainMenu_moreButtonImage";
                break;
            case Constants.ITEM_TYPE_CALENDAR:
            case Constants.ITEM_TYPE_CALENDAR_PANEL:
                imageRes = "mainMenu_calendarButtonImage";
                break;
            case Constants.ITEM_TYPE_RECENTS:
                imageRes = "mainMenu_recentButtonImage";
                break;
            case Constants.ITEM_TYPE_EVENTS:
                imageRes = "mainMenu_eventsButtonImage";
                break;
        }

        return imageRes;
    }


    /**
     * Selected-state counterpart of getIconDrawableColorRes; the keys differ only by the
     * "_selected" part, with the same grouping and empty default.
     */
    protected String getIconDrawableSelectedColorRes(final int itemSubtype)
    {
        String imageColorSelected = "";

        switch (itemSubtype)
        {
            case Constants.ITEM_TYPE_HOME:
                imageColorSelected = "mainMenu_homeButton_selectedImageColor";
                break;
            case Constants.ITEM_TYPE_SHOWS:
                imageColorSelected = "mainMenu_showsButton_selectedImageColor";
                break;
            case Constants.ITEM_TYPE_CALENDAR_LIST_MAP:
            case Constants.ITEM_TYPE_ITEM_GROUP_LIST_MAP:
            case Constants.ITEM_TYPE_POI_LIST_MAP:
                imageColorSelected = "mainMenu_mapButton_selectedImageColor";
                break;
            case Constants.ITEM_TYPE_MORE:
                imageColorSelected = "mainMenu_moreButton_selectedImageColor";
                break;
            case Constants.ITEM_TYPE_CALENDAR:
            case Constants.ITEM_TYPE_CALENDAR_PANEL:
                imageColorSelected = "mainMenu_calendarButton_selectedImageColor";
                break;
            case Constants.ITEM_TYPE_RECENTS:
                imageColorSelected = "mainMenu_recentButton_selectedImageColor";
                break;
            case Constants.ITEM_TYPE_EVENTS:
                imageColorSelected = "mainMenu_eventsButton_selectedImageColor";
                break;
        }

        return imageColorSelected;
    }

    /**
     * Selected-state counterpart of getIconDrawableRes, using the same subtype groups and empty
     * string for unmatched subtypes.
     */
    protected String getIconDrawableSelectedRes(final int itemSubtype)
    {
        String imageResSelected = "";

        switch (itemSubtype)
        {
            case Constants.ITEM_TYPE_HOME:
                imageResSelected = "mainMenu_homeButton_selectedImage";
                break;
            case Constants.ITEM_TYPE_SHOWS:
                imageResSelected = "mainMenu_showsButton_selectedImage";
                break;
            case Constants.ITEM_TYPE_CALENDAR_LIST_MAP:
            case Constants.ITEM_TYPE_ITEM_GROUP_LIST_MAP:
            case Constants.ITEM_TYPE_POI_LIST_MAP:
                imageResSelected = "mainMenu_mapButton_selectedImage";
                break;
            case Constants.ITEM_TYPE_MORE:
                imageResSelected = "mainMenu_moreButton_selectedImage";
                break;
            case Constants.ITEM_TYPE_CALENDAR:
            case Constants.ITEM_TYPE_CALENDAR_PANEL:
                imageResSelected = "mainMenu_calendarButton_selectedImage";
                break;
            case Constants.ITEM_TYPE_RECENTS:
                imageResSelected = "mainMenu_recentButton_selectedImage";
                break;
            case Constants.ITEM_TYPE_EVENTS:
                imageResSelected = "mainMenu_eventsButton_selectedImage";
                break;
        }

        return imageResSelected;
    }


    /**
     * Returns the theme key for the container color shown while this item is selected. It is used
     * only when per-button backgrounds are on, with the same subtype groups and an empty string
     * otherwise.
     */
    protected String getMenuBackgroundColor(final int itemSubtype)
    {
        String menuBackgroundColor = "";

        switch (itemSubtype)
        {
            case Constants.ITEM_TYPE_HOME:
                menuBackgroundColor = "mainMenu_homeButton_menuBackgroundColor";
                break;
            case Constants.ITEM_TYPE_SHOWS:
                menuBackgroundColor = "mainMenu_showsButton_menuBackgroundColor";
                break;
            case Constants.ITEM_TYPE_CALENDAR_LIST_MAP:
            case Constants.ITEM_TYPE_ITEM_GROUP_LIST_MAP:
            case Constants.ITEM_TYPE_POI_LIST_MAP:
                menuBackgroundColor = "mainMenu_mapButton_menuBackgroundColor";
                break;
            case Constants.ITEM_TYPE_MORE:
                menuBackgroundColor = "mainMenu_moreButton_menuBackgroundColor";
                break;
            case Constants.ITEM_TYPE_CALENDAR:
            case Constants.ITEM_TYPE_CALENDAR_PANEL:
                menuBackgroundColor = "mainMenu_calendarButton_menuBackgroundColor";
                break;
            case Constants.ITEM_TYPE_RECENTS:
                menuBackgroundColor = "mainMenu_recentButton_menuBackgroundColor";
                break;
            case Constants.ITEM_TYPE_EVENTS:
                menuBackgroundColor = "mainMenu_eventsButton_menuBackgroundColor";
                break;
        }

        return menuBackgroundColor;
    }

    //endregion
}
