/*
 * Each subclass only passes a name and a list type to the constructor. The two build methods then
 * write that type into the bundle under "cardListType", so the presenter and the view read the
 * same list type.
 */
package com.obverel.showtime.module.cardlist.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.common.builder.ModuleBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.CardListPresenterImpl;
import com.obverel.showtime.vipercomponent.list.cardlistview.CardListViewImpl;

/**
 * Builds the card list presenter and view of one list type, tagged "<name>Presenter"/"<name>View".
 */
public abstract class CardListModuleBuilder implements ModuleBuilder {

    private final String mName;
    private final CardList.Type mType;

    /**
     * Example: name "CompanyList" gives the tags "CompanyListPresenter" and "CompanyListView".
     */
    protected CardListModuleBuilder(String name, CardList.Type type) {
        mName = name;
        mType = type;
    }

    @Override
    public String getPresenterTag() {
        return mName + "Presenter";
    }

    @Override
    public String getViewTag() {
        return mName + "View";
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        // This writes into the caller's bundle rather than a copy. The same bundle can go to both
        // build methods, and both put the same value.
        args.putSerializable("cardListType", mType);
        return CardListPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        args.putSerializable("cardListType", mType);
        return CardListViewImpl.newInstance(args);
    }
}
