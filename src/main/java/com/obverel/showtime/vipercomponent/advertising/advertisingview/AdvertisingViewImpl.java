/*
 * Shows a sponsor's title and image in a themed screen and forwards taps to a presenter. Views are
 * bound and click listeners set in onCreateView; onActivityCreated injects mThemeManager and only
 * then applies theme colours and fonts; renderViewModel, called from outside, fills in the title
 * and image. The presenter is never stored: each click resolves it through MainActivity from the
 * tag kept in the fragment arguments, so newInstance must receive a Bundle with that tag.
 */
package com.obverel.showtime.vipercomponent.advertising.advertisingview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.advertising.AdvertisingPresenter;
import com.obverel.showtime.vipercomponent.advertising.AdvertisingView;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.model.AdvertisingViewModel;

import javax.inject.Inject;

/**
 * Sponsor screen: a tap on the sponsor opens its page, the close button closes the screen.
 */
public class AdvertisingViewImpl extends Fragment implements AdvertisingView {

    /**
     * Fixed tag string for this fragment, equal to the simple class name.
     */
    public static final String TAG = "AdvertisingViewImpl";

    /**
     * Null until the injection in onActivityCreated, so no theme lookup may run before that call.
     */
    @Inject
    ThemeManager mThemeManager;

    private View mToolbar;
    private View mToolbarLine;
    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mCloseButton;
    private CustomFontTextView mSponsorTitle;
    private ImageView mSponsorImage;

    /**
     * The args Bundle must hold the presenter tag under Constants.ARG_MODULE_PRESENTER_TAG, which
     * getPresenter reads on every click.
     */
    public static AdvertisingViewImpl newInstance(Bundle args) {
        AdvertisingViewImpl fragment = new AdvertisingViewImpl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advertising_sponsor, container, false);
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarLine = view.findViewById(R.id.toolbar_line);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        mCloseButton = view.findViewById(R.id.close_button);
        mSponsorTitle = view.findViewById(R.id.sponsor_title);
        mSponsorImage = view.findViewById(R.id.sponsor_image);

        String title = getString(R.string.common_sponsor);
        // When the advertising_navigationBar_titleCaps resource is true the title is upper-cased
        // in the default locale, e.g. "Sponsor" becomes "SPONSOR"; otherwise it is shown as
        // written.
        mToolbarTitle.setText(getResources().getBoolean(R.bool.advertising_navigationBar_titleCaps) ? title.toUpperCase() : title);
        // Lambdas call getPresenter at click time, so the presenter is found again on each tap
        // instead of being held by the fragment.
        mCloseButton.setOnClickListener(v -> getPresenter().close());
        mSponsorImage.setOnClickListener(v -> getPresenter().showSponsorPage());
        // The title and the image lead to the same sponsor page.
        mSponsorTitle.setOnClickListener(v -> getPresenter().showSponsorPage());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come before the theming below, because every following line reads
        // mThemeManager.
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);

        // Colours are looked up by theme key strings, not by resource ids.
        mToolbar.setBackgroundColor(mThemeManager.getColor("advertising_navigationBar_backgroundColor"));
        mToolbarLine.setBackgroundColor(mThemeManager.getColor("advertising_navigationBar_lineColor"));
        mThemeManager.applyTheme(mToolbarTitle, "advertising_navigationBar_titleFont",
                "advertising_navigationBar_titleColor", "advertising_navigationBar_titleSize");
        mThemeManager.applyTheme(mCloseButton, "advertising_navigationBar_closeButton_titleFont",
                "advertising_navigationBar_closeButton_titleColor", "advertising_navigationBar_closeButton_titleSize");
        mThemeManager.applyTheme(mSponsorTitle, "advertising_titleFont", "advertising_titleColor", "advertising_titleSize");
    }

    @Override
    public void renderViewModel(AdvertisingViewModel viewModel) {
        mSponsorTitle.setText(viewModel.getTitle());
        // Without an image URL no load starts and the ImageView keeps whatever it already shows.
        if (viewModel.getImageUrl() != null) {
            // dontAnimate shows the loaded image at once, without a transition.
            Glide.with(this).load(viewModel.getImageUrl()).dontAnimate().into(mSponsorImage);
        }
    }

    private AdvertisingPresenter getPresenter() {
        // Requires the host activity to be a MainActivity and the object registered under the tag
        // to be an AdvertisingPresenter; otherwise the casts throw ClassCastException.
        return (AdvertisingPresenter) ((MainActivity) getActivity()).getPresenter(getArguments().getString(Constants.ARG_MODULE_PRESENTER_TAG));
    }
}
