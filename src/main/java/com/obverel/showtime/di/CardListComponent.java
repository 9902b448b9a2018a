/*
 * Fragment-scoped Dagger component for the card list screen, built on MainActivityComponent and
 * CardListModule, used only to fill a CardListPresenterImpl's fields.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.CardListPresenterImpl;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainActivityComponent.class, modules = CardListModule.class)
public interface CardListComponent {

    void inject(CardListPresenterImpl presenter);
}
