/*
 * Immutable place row with a name and a price, both already text. The presenter formats the price
 * to two decimals before building the row.
 */
package com.obverel.showtime.module.purchase.view.model;

public class PurchaseReceiptPlaceViewModel {

    private final String mName;
    private final String mPrice;

    public PurchaseReceiptPlaceViewModel(String name, String price) {
        mName = name;
        mPrice = price;
    }

    public String getName() {
        return mName;
    }

    public String getPrice() {
        return mPrice;
    }
}
