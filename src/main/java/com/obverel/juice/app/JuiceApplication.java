package com.obverel.juice.app;

/**
 * The framework's view of the app's Application: services and receivers reach the singleton graph
 * with ((JuiceApplication) context.getApplicationContext()).getComponent(), cast to the
 * *ApplicationComponent interface they need.
 */
public interface JuiceApplication {

    JuiceApplicationComponent getComponent();

    /** The activity notifications open. */
    Class<?> getNotificationTargetActivity();
}
