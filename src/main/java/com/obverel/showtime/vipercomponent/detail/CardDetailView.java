package com.obverel.showtime.vipercomponent.detail;

import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;

import java.util.List;

public interface CardDetailView {

    void renderViewModel(CardDetailViewModel viewModel);

    void showGallery(List<String> imageUrls);

    void disableTransitionAnimation();

    /**
     * Updates the favourite state when favouriteId is the shown card's.
     */
    void toggleFavourite(String favouriteId, boolean favourited);
}
