/*
 * Fragment acting as the sponsor screen's presenter. Once its activity exists, it loads sponsored
 * items from the content store, renders the first into the view whose tag is in its arguments, and
 * arms an auto-close timer. showSponsorPage opens the sponsor's web media as another module view
 * and cancels the timer; close cancels it and deactivates the advertising module. One main-thread
 * Handler and one Runnable serve all these steps.
 */
package com.obverel.showtime.vipercomponent.advertising.advertisingpresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Media;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.vipercomponent.advertising.AdvertisingPresenter;
import com.obverel.showtime.vipercomponent.advertising.AdvertisingView;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingWebViewImpl;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.model.AdvertisingViewModel;

import java.util.List;

/**
 * Sponsor screen: the first content item tagged "$sponsored". It closes by itself after
 * "advertisingTickSecs" seconds (arg, 0 = never) unless the sponsor's page was opened.
 */
public class AdvertisingPresenterImpl extends Fragment implements AdvertisingPresenter {

    public static final String ARG_TICK_SECS = "advertisingTickSecs";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can find and cancel the posted close.
     */
    private final Runnable mAutoClose = this::close;
    private Item mSponsor;

    public static AdvertisingPresenterImpl newInstance(Bundle bundle) {
        AdvertisingPresenterImpl fragment = new AdvertisingPresenterImpl();
        // Retained across configuration changes; onActivityCreated then runs again, reloading the
        // content and restarting the timer from its full length.
        fragment.setRetainInstance(true);
        Bundle args = new Bundle();
        // Copies the caller's mappings into a fresh Bundle, so keys added to or removed from the
        // caller's Bundle later leave these arguments unchanged.
        args.putAll(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so that the view, added in the same transaction, exists when it is rendered.
        mHandler.post(this::loadContent);
    }

    @Override
    public void onDestroy() {
        // Stops a pending close from running after the fragment is gone.
        mHandler.removeCallbacks(mAutoClose);
        super.onDestroy();
    }

    private void loadContent() {
        MainActivity activity = (MainActivity) getActivity();
        // The posted task can run after the fragment has been detached.
        if (activity == null) {
            return;
        }
        List<Item> sponsors = activity.getComponent().getContentStore()
                .loadItemsByTag(Constants.Tag.SPONSORED, LoadItemDescriptor.ALL_FIELDS);
        // With no sponsored item the screen closes at once.
        if (sponsors.isEmpty()) {
            close();
            return;
        }
        mSponsor = sponsors.get(0);
        // If no view has that tag, rendering is skipped, but the timer below is still armed.
        AdvertisingView view = (AdvertisingView) activity.getView(getArguments().getString(Constants.ARG_MODULE_PRIMARY_VIEW_TAG));
        if (view != null) {
            view.renderViewModel(new AdvertisingViewModel(mSponsor.getTranslatedTitle(),
                    mSponsor.getImages().isEmpty() ? null : mSponsor.getImages().get(0).getRealImageUrl()));
        }
        int tickSecs = getArguments().getInt(ARG_TICK_SECS);
        // Cancels any earlier timer first, so a reload never leaves two closes pending.
        mHandler.removeCallbacks(mAutoClose);
        if (tickSecs > 0) {
            // For example, 5 seconds posts the close 5000 ms later; a missing argument reads 0,
            // and then no timer is set.
            mHandler.postDelayed(mAutoClose, tickSecs * 1000L);
        }
    }

    @Override
    public void showSponsorPage() {
        if (mSponsor == null) {
            return;
        }
        // Only the first media with a web target is opened; with none, nothing happens and the
        // timer keeps running.
        for (Media media : mSponsor.getMedia()) {
            if (Constants.MEDIA_TYPE_WEB.equals(media.getTargetType())) {
                mHandler.removeCallbacks(mAutoClose);
                Bundle args = new Bundle();
                args.putString(AdvertisingWebViewImpl.ARG_URL, media.getUrl());
                getComponent().getModuleManager().showModuleView(ModuleView.ADVERTISING_PAGE, ViewAnimation.RIGHT_TO_LEFT, args);
                return;
            }
        }
    }

    @Override
    public void close() {
        mHandler.removeCallbacks(mAutoClose);
        // A close from the timer or the view can arrive when the fragment has no activity, and
        // getComponent would then throw.
        if (getActivity() != null) {
            getComponent().getModuleManager().deactivateModule(Module.ADVERTISING, true);
        }
    }

    private MainActivityComponent getComponent() {
        return ((MainActivity) getActivity()).getComponent();
    }
}
