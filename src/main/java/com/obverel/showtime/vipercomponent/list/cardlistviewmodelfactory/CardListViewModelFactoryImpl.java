/*
 * Builds the view model for a card list from a presenter model. Cards are sorted, a new group
 * starts whenever the group title changes, and each card becomes a CardViewModel with titles,
 * image and value strings. Subclasses override the protected hooks (theme prefix, sort, group
 * title, empty text resource and values); the defaults here give one untitled group in content
 * order. The theme and configuration managers passed to the constructor are not kept.
 */
package com.obverel.showtime.vipercomponent.list.cardlistviewmodelfactory;

import android.text.TextUtils;

import com.obverel.showtime.R;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.list.CardListViewModelFactory;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistview.model.CardListViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Cards with titles, image, date span and place, in content order and one group. The other list
 * factories change the theme prefix, the order, the grouping, the values or the empty text.
 */
public class CardListViewModelFactoryImpl implements CardListViewModelFactory {

    protected final ResourceManager mResourceManager;

    public CardListViewModelFactoryImpl(ResourceManager resourceManager,
                                        ThemeManager themeManager,
                                        ViewModelConfigurationManager viewModelConfigurationManager) {
        mResourceManager = resourceManager;
    }

    @Override
    public CardListViewModel create(CardListPresenterModel model) {
        CardListViewModel viewModel = new CardListViewModel(model.getTitle(), getThemePrefix());
        String groupTitle = null;
        List<CardViewModel> group = null;
        // Grouping merges only neighbouring cards, so the sort must put equal titles together;
        // titles A, A, B, A give three groups.
        for (CardPresenterModel card : sort(model.getCards())) {
            String title = getGroupTitle(card);
            // The null check forces a first group even when the first title is null;
            // TextUtils.equals treats two nulls as equal, so all-null titles stay in one group.
            if (group == null || !TextUtils.equals(title, groupTitle)) {
                group = new ArrayList<>();
                groupTitle = title;
                // The group is added while still empty; cards appended afterwards land in the view
                // model because it holds the same list.
                viewModel.addGroup(title, group);
            }
            group.add(createCard(card));
        }
        // An empty list gets no groups, only the empty text from the resource the hook returns.
        if (model.getCards().isEmpty()) {
            viewModel.setEmptyText(mResourceManager.getString(getEmptyTextRes(model)));
        }
        return viewModel;
    }

    protected String getThemePrefix() {
        return "cardList";
    }

    protected List<CardPresenterModel> sort(List<CardPresenterModel> cards) {
        return cards;
    }

    /** Cards with equal consecutive group titles share a group; null means no header. */
    protected String getGroupTitle(CardPresenterModel card) {
        return null;
    }

    protected int getEmptyTextRes(CardListPresenterModel model) {
        return R.string.cardList_empty;
    }

    /**
     * Two values per card: the date span (null without dates) and the place.
     */
    protected String[] getValues(CardPresenterModel card) {
        return new String[]{formatDates(card.getDates()), card.getPlace()};
    }

    private CardViewModel createCard(CardPresenterModel card) {
        CardViewModel viewModel = new CardViewModel();
        viewModel.setId(card.getId());
        viewModel.setMainTitle(card.getTitle());
        viewModel.setSecondaryTitle(card.getSubtitle());
        viewModel.setImageUrl(card.getImageUrl());
        viewModel.setValues(getValues(card));
        return viewModel;
    }

    /** The first date, or "first – last" when the dates span several days. */
    protected static String formatDates(List<Date> dates) {
        if (dates.isEmpty()) {
            return null;
        }
        // Formats the first and last entries, relying on the list being sorted, in the default
        // locale. Two dates on the same day format equally and show once; dates on different days
        // give "first – last" joined by an en dash.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String first = format.format(dates.get(0));
        String last = format.format(dates.get(dates.size() - 1));
        return first.equals(last) ? first : first + " \u2013 " + last;
    }
}
