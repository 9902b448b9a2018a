/*
 * Fragment-scoped Dagger component for the card detail screen, built on MainActivityComponent and
 * CardDetailModule, whose only job is filling a CardDetailPresenterImpl's fields.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.CardDetailPresenterImpl;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainActivityComponent.class, modules = CardDetailModule.class)
public interface CardDetailComponent {

    void inject(CardDetailPresenterImpl presenter);
}
