/*
 * Core set of singletons that each app component provides: the stored application record plus the
 * analytics, history, wish list, social, booking and order managers. Other component interfaces
 * add feature-specific services, and callers cast the same component to the one they need.
 */
package com.obverel.juice.app;

import com.obverel.juice.model.Application;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.booking.BookingManager;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.juice.service.social.SocialManager;
import com.obverel.juice.service.wishlist.WishListManager;

public interface JuiceApplicationComponent {

    Application getApplication();

    AnalyticsManager getAnalyticsManager();

    HistoryManager getHistoryManager();

    WishListManager getWishListManager();

    SocialManager getSocialManager();

    BookingManager getBookingManager();

    OrderManager getOrderManager();
}
