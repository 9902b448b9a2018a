/*
 * Holds one info bar channel, set once in the constructor and returned unchanged by its getter; a
 * null channel is stored as given.
 */
package com.obverel.showtime.common.view.infobar.model;

import com.obverel.showtime.common.view.infobar.InfoBarView;

/**
 * A social channel the info bar shows.
 */
public class InfoBarSocialViewModel {

    private final InfoBarView.Channel mChannel;

    public InfoBarSocialViewModel(InfoBarView.Channel channel) {
        mChannel = channel;
    }

    public InfoBarView.Channel getChannel() {
        return mChannel;
    }
}
