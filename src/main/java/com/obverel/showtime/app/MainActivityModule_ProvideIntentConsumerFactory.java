/*
 * Implements a Dagger Factory for the IntentConsumer binding. It keeps the module plus one
 * Provider per parameter of provideIntentConsumer, and on each get() it draws a value from every
 * provider and passes them to that method. get() itself caches nothing and calls the module method
 * every time, so any reuse of the result has to come from a wrapper around this factory.
 */
package com.obverel.showtime.app;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.LocationStore;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideIntentConsumerFactory implements Factory<IntentConsumer> {
  private final MainActivityModule module;
  private final Provider<MetaData> metaDataProvider;
  private final Provider<CustomerManager> customerManagerProvider;
  private final Provider<ModuleComponentFinder> moduleComponentFinderProvider;
  private final Provider<LocationStore> locationStoreProvider;
  private final Provider<ContentStore> contentStoreProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers unresolved; nothing is fetched until get() is called.
   */
  public MainActivityModule_ProvideIntentConsumerFactory(MainActivityModule module,
      Provider<MetaData> metaDataProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ModuleComponentFinder> moduleComponentFinderProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<ContentStore> contentStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    this.module = module;
    this.metaDataProvider = metaDataProvider;
    this.customerManagerProvider = customerManagerProvider;
    this.moduleComponentFinderProvider = moduleComponentFinderProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.contentStoreProvider = contentStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IntentConsumer get() {  
    // Java evaluates the arguments left to right, so the ModuleComponentFinder provider runs
    // before provideIntentConsumer's body, which is what sets the module's cached manager before
    // that method reads it. A null result makes checkNotNull throw NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideIntentConsumer(
            metaDataProvider.get(), 
            customerManagerProvider.get(), 
            moduleComponentFinderProvider.get(), 
            locationStoreProvider.get(), 
            contentStoreProvider.get(), 
            analyticsManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the new factory typed as
   * Factory<IntentConsumer>.
   */
  public static Factory<IntentConsumer> create(MainActivityModule module,
      Provider<MetaData> metaDataProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ModuleComponentFinder> moduleComponentFinderProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<ContentStore> contentStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    return new MainActivityModule_ProvideIntentConsumerFactory(module, metaDataProvider, customerManagerProvider, moduleComponentFinderProvider, locationStoreProvider, contentStoreProvider, analyticsManagerProvider);
  }
}
