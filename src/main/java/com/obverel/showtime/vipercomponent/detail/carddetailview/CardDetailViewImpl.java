/*
 * Fragment that draws the card-detail screen from a CardDetailViewModel and forwards user actions
 * to a presenter, which it finds through MainActivity by the "modulePresenterTag" argument.
 * onCreateView binds the layout's widgets and builds the date widget and the carousel, which
 * render later places in one container or another. A model can arrive before the views or the
 * injection exist, so renderViewModel always stores it and draws only when both are ready, and
 * onActivityCreated draws any model stored earlier. The image pager advances by itself on a timer
 * that render starts and onDestroyView cancels.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.common.widget.carousel.CarouselWidgetView;
import com.obverel.showtime.common.widget.date.DateWidgetView;
import com.obverel.showtime.common.widget.expandable.ExpandableWidgetView;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.detail.CardDetailCallToAction;
import com.obverel.showtime.vipercomponent.detail.CardDetailPresenter;
import com.obverel.showtime.vipercomponent.detail.CardDetailView;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailCtaViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailLinkViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The card detail screen. It keeps the last view model, so a view rebuilt from the back stack
 * shows it again.
 */
public class CardDetailViewImpl extends TransitionAnimatorFragment implements CardDetailView {

    public static final String TAG = CardDetailViewImpl.class.getSimpleName();

    @Inject ThemeManager mThemeManager;
    @Inject AnalyticsManager mAnalyticsManager;

    /**
     * Outlives the views; toggleFavourite edits it in place, so the next render shows the new
     * favourite state.
     */
    private CardDetailViewModel mViewModel;
    private int mCycles;

    private ViewPager mImagePager;
    private BaseCardDetailTitleAreaView mTitleArea;
    private Button mFavouriteButton;
    private Button mShareButton;
    private Button mPrimaryCta;
    private Button mSecondaryCta;
    private ViewGroup mDateContainer;
    private WebView mDescription;
    private View mSideLinks;
    private Button mLeftLink;
    private Button mRightLink;
    private TextView mLinksTitle;
    private ViewGroup mLinksContainer;
    private ExpandableWidgetView mBottomWidget;
    /**
     * Created in code rather than found in the layout, so render can put the date widget either in
     * mDateContainer or in the bottom widget, and the carousel in the bottom widget.
     */
    private DateWidgetView mDateWidget;
    private CarouselWidgetView mCarousel;

    private final Runnable mAutoCycle = new Runnable() {
        @Override
        public void run() {
            // Stops once the views are gone (onDestroyView nulls mImagePager) or once the
            // pre-incremented count passes MAX_CYCLES; with a limit of 3, runs one to three
            // advance the pager and the fourth returns.
            if (mImagePager == null || ++mCycles > CardDetailPager.MAX_CYCLES) {
                return;
            }
            // Wraps around after the last page: with 4 images, page 3 goes to (3 + 1) % 4 = 0. The
            // runnable then posts itself again, so one call stays pending per cycle.
            mImagePager.setCurrentItem((mImagePager.getCurrentItem() + 1) % mViewModel.getImageUrls().size());
            mImagePager.postDelayed(this, CardDetailPager.AUTO_CYCLE_DURATION);
        }
    };

    public static CardDetailViewImpl newInstance(Bundle args) {
        CardDetailViewImpl view = new CardDetailViewImpl();
        view.setArguments(args);
        return view;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_detail, container, false);
        mImagePager = view.findViewById(R.id.image_pager);
        mTitleArea = view.findViewById(R.id.title_area);
        mFavouriteButton = view.findViewById(R.id.favourite_button);
        mShareButton = view.findViewById(R.id.share_button);
        mPrimaryCta = view.findViewById(R.id.primary_cta);
        mSecondaryCta = view.findViewById(R.id.secondary_cta);
        mDateContainer = view.findViewById(R.id.date_container);
        mDescription = view.findViewById(R.id.description);
        mSideLinks = view.findViewById(R.id.side_links);
        mLeftLink = view.findViewById(R.id.left_link);
        mRightLink = view.findViewById(R.id.right_link);
        mLinksTitle = view.findViewById(R.id.links_title);
        mLinksContainer = view.findViewById(R.id.links_container);
        mBottomWidget = view.findViewById(R.id.bottom_widget);
        // Built with the activity as context, so they have no parent until render adds them
        // somewhere.
        mDateWidget = new DateWidgetView(getActivity());
        mCarousel = new CarouselWidgetView(getActivity());

        // Reads the ids from mViewModel when tapped, not when bound, so a click uses whichever
        // model was stored last.
        mFavouriteButton.setOnClickListener(v ->
                getPresenter().addToFavourites(mViewModel.getId(), mViewModel.getFavouriteId()));
        mShareButton.setOnClickListener(v -> getPresenter().share());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        if (mViewModel != null) {
            render();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending auto-cycle step, then nulls the pager, which mAutoCycle and
        // renderViewModel both treat as the sign that no view exists.
        mImagePager.removeCallbacks(mAutoCycle);
        mImagePager = null;
        super.onDestroyView();
    }

    @Override
    public void renderViewModel(CardDetailViewModel viewModel) {
        mViewModel = viewModel;
        // Covers a model that arrives before injection or while no view exists. It is still
        // stored, and onActivityCreated draws it later, but in that path no VIEW_ITEM event is
        // tracked.
        if (mThemeManager != null && mImagePager != null) {
            render();
            Bundle params = new Bundle();
            params.putString(Analytics.Param.ITEM_ID, viewModel.getId());
            params.putString(Analytics.Param.CARD_TITLE, viewModel.getMainTitle());
            mAnalyticsManager.trackEvent(Analytics.Event.VIEW_ITEM, params);
        }
    }

    @Override
    public void showGallery(List<String> imageUrls) {
        showGallery(imageUrls, 0);
    }

    @Override
    public void toggleFavourite(String favouriteId, boolean favourited) {
        // TextUtils.equals treats two nulls as equal, so a null favouriteId matches a model whose
        // favourite id is also null; updates for other cards are ignored.
        if (mViewModel != null && TextUtils.equals(favouriteId, mViewModel.getFavouriteId())) {
            mViewModel.setFavourited(favourited);
            // With no view the new state is only stored, and the next render shows it.
            if (mFavouriteButton != null) {
                renderFavourite();
            }
        }
    }

    private void render() {
        CardDetailViewModel viewModel = mViewModel;
        getView().setBackgroundColor(mThemeManager.getColor("cardDetail_backgroundColor", Color.WHITE));

        mImagePager.setVisibility(viewModel.hasAtLeastOneImage() ? View.VISIBLE : View.GONE);
        // A new adapter is made on every render. The click listener is null when the gallery
        // cannot be shown, so the images cannot be tapped then.
        mImagePager.setAdapter(new CardDetailPagerAdapter(getActivity(), viewModel.getImageUrls(), true,
                viewModel.canShowGallery() ? position -> showGallery(viewModel.getImageUrls(), position) : null));
        // Any pending cycle is removed before a new one may be posted, so repeated renders leave
        // at most one timer running.
        mImagePager.removeCallbacks(mAutoCycle);
        if (viewModel.hasMoreThanOneImage()) {
            mImagePager.postDelayed(mAutoCycle, CardDetailPager.AUTO_CYCLE_DURATION);
        }

        mTitleArea.renderViewModel(viewModel);
        mFavouriteButton.setVisibility(viewModel.isFavouritable() ? View.VISIBLE : View.GONE);
        renderFavourite();
        mShareButton.setVisibility(viewModel.canBeShared() ? View.VISIBLE : View.GONE);

        // renderCtas is handed over as a callback so the date widget can refresh the
        // call-to-action buttons.
        mDateWidget.renderViewModel(viewModel.getDetailDateViewModelList(),
                viewModel.getSelectedDateIndex(), viewModel.canSelectTimes(), this::renderCtas);
        renderCtas();

        mDescription.loadDataWithBaseURL(null, viewModel.getDescription(), "text/html", "UTF-8", null);

        mSideLinks.setVisibility(viewModel.hasLeftLink() || viewModel.hasRightLink() ? View.VISIBLE : View.GONE);
        renderSideLink(mLeftLink, viewModel.getLeftLinkViewModel());
        renderSideLink(mRightLink, viewModel.getRightLinkViewModel());
        renderLinks(viewModel.getLinkViewModels());

        // With EXPANDABLE_DATES the date widget goes inside the bottom widget and mDateContainer
        // is hidden; otherwise the date widget goes to mDateContainer and the bottom widget may
        // hold the carousel.
        boolean datesAtBottom = viewModel.getBottomWidgetType() == CardDetailViewModel.BottomWidgetType.EXPANDABLE_DATES;
        mBottomWidget.setVisibility(viewModel.canShowBottomWidget()
                && viewModel.hasExpandableWidgetViewModel() ? View.VISIBLE : View.GONE);
        if (viewModel.hasExpandableWidgetViewModel()) {
            mBottomWidget.renderViewModel(viewModel.getExpandableWidgetViewModel());
        }
        if (datesAtBottom) {
            mBottomWidget.setContentView(mDateWidget);
        } else {
            // moveTo detaches the widget from wherever an earlier render put it.
            moveTo(mDateContainer, mDateWidget);
            if (viewModel.hasCarouselViewModel()) {
                mCarousel.renderViewModel(getActivity(), viewModel.getCarouselViewModel(),
                        position -> getPresenter().onCarouselCardClick(position));
                mBottomWidget.setContentView(mCarousel);
            }
        }
        // canShowDateWidget true together with EXPANDABLE_DATES still hides the container, because
        // the dates are then shown at the bottom.
        mDateContainer.setVisibility(viewModel.canShowDateWidget() && !datesAtBottom ? View.VISIBLE : View.GONE);
    }

    private void renderFavourite() {
        // Needs both mViewModel set and mFavouriteButton bound; the text and the selected state
        // come from the same flag.
        mFavouriteButton.setText(mViewModel.isFavourited()
                ? R.string.cardDetail_favourite_remove : R.string.cardDetail_favourite_add);
        mFavouriteButton.setSelected(mViewModel.isFavourited());
    }

    private void renderCtas() {
        renderCta(mPrimaryCta, mViewModel.getPrimaryCta());
        renderCta(mSecondaryCta, mViewModel.getSecondaryCta());
    }

    private void renderCta(Button button, CardDetailCtaViewModel cta) {
        button.setVisibility(cta != null ? View.VISIBLE : View.GONE);
        if (cta == null) {
            return;
        }
        boolean buy = cta.getType() == CardDetailCallToAction.Type.BUY;
        // Checked in order: a concluded show gives the disabled title; otherwise a chosen or
        // default date gives the performed-action title; otherwise the plain title. A concluded
        // show with a date selected still shows the disabled title.
        if (buy && mViewModel.isShowConcluded()) {
            button.setText(cta.getDisabledActionTitle());
        } else if (buy && getBuyDate() != null) {
            button.setText(cta.getPerformedActionTitle());
        } else {
            button.setText(cta.getTitle());
        }
        // The handler reads the buy date and the model again at tap time, so a date picked after
        // rendering is the one sent, and a missing date is sent as 0.
        button.setOnClickListener(v -> {
            Bundle params = new Bundle();
            if (buy) {
                Date date = getBuyDate();
                params.putString(CardDetailCallToAction.Params.ITEM_ID, mViewModel.getId());
                params.putLong(CardDetailCallToAction.Params.DATE, date != null ? date.getTime() : 0);
                params.putBoolean(CardDetailCallToAction.Params.SHOW_CONCLUDED, mViewModel.isShowConcluded());
            } else {
                params.putString(CardDetailCallToAction.Params.ITEM_TITLE, mViewModel.getMainTitle());
                params.putInt(CardDetailCallToAction.Params.POI_ID, mViewModel.getPoiId());
            }
            getPresenter().performCallToAction(cta.getType(), params);
        });
    }

    /**
     * The date chosen in the date widget, else the default date, else null.
     */
    private Date getBuyDate() {
        return mDateWidget.hasSelection() ? mDateWidget.getSelectedDate() : mViewModel.getDefaultDate();
    }

    private void renderSideLink(Button button, CardDetailLinkViewModel link) {
        // INVISIBLE rather than GONE, so a missing link keeps its space and the other button does
        // not shift.
        button.setVisibility(link != null ? View.VISIBLE : View.INVISIBLE);
        if (link != null) {
            button.setText(link.getTitle());
            button.setOnClickListener(v -> getPresenter().onLinkClick(link.getId(), link.getCardType()));
        }
    }

    private void renderLinks(List<CardDetailLinkViewModel> links) {
        // Rows from the previous render are cleared, since each call rebuilds the whole list.
        mLinksContainer.removeAllViews();
        // The section title comes from the first link only; an empty list or an empty group title
        // hides it.
        String title = links.isEmpty() ? null : links.get(0).getGroupTitle();
        mLinksTitle.setText(title);
        mLinksTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (CardDetailLinkViewModel link : links) {
            View row = inflater.inflate(R.layout.list_item_card_detail_link, mLinksContainer, false);
            ((TextView) row.findViewById(R.id.link_title)).setText(link.getTitle());
            ((TextView) row.findViewById(R.id.link_subtitle)).setText(link.getSubtitle());
            if (!TextUtils.isEmpty(link.getImageUrl())) {
                Glide.with(getActivity()).load(link.getImageUrl()).into((ImageView) row.findViewById(R.id.link_image));
            }
            row.setOnClickListener(v -> getPresenter().onLinkClick(link.getId(), link.getCardType()));
            mLinksContainer.addView(row);
        }
    }

    private void showGallery(List<String> imageUrls, int position) {
        Bundle params = new Bundle();
        params.putStringArrayList("imageUrls", new ArrayList<>(imageUrls));
        params.putInt("position", position);
        getPresenter().showGallery(params);
    }

    private static void moveTo(ViewGroup parent, View child) {
        // Does nothing if the child already belongs to this parent. Otherwise it is first removed
        // from its current parent, because a view that has a parent cannot be added to another.
        if (child.getParent() != parent) {
            if (child.getParent() != null) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private CardDetailPresenter getPresenter() {
        // The cast requires the host activity to be MainActivity; the presenter is looked up by
        // the "modulePresenterTag" argument.
        return (CardDetailPresenter) ((MainActivity) getActivity())
                .getPresenter(getArguments().getString("modulePresenterTag"));
    }
}
