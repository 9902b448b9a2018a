/*
 * Fragment-scoped Dagger component for user screens, built on MainActivityComponent and
 * UserModule.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.login.loginpresenter.LoginPresenterImpl;
import com.obverel.showtime.vipercomponent.user.userpresenter.UserPresenterImpl;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainActivityComponent.class, modules = UserModule.class)
public interface UserComponent {

    void inject(UserPresenterImpl presenter);

    /**
     * Both inject methods draw on one set of scoped objects, so both presenters share them.
     */
    void inject(LoginPresenterImpl presenter);
}
