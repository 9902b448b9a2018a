package com.obverel.showtime.vipercomponent.seats.seatsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obverel.showtime.R;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionPickerViewModel;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionViewModel;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Shows an info message, plus either a NumberPicker of place titles or a no-tickets panel.
 * initView themes the widgets, and renderViewModel sets the picker range to 1..n over the titles.
 * It reports the chosen count to the listener at once and again each time scrolling stops.
 */
public class SeatsSelectionPickerView extends SeatsSelectionView {

    /**
     * The picker's values start at 1, so a value is a number of places. With three titles the
     * values run 1..3, and value 2 shows the second title and reports 2.
     */
    private static final int FIRST_SELECTION_INDEX = 1;
    private CustomFontTextView mPlacesInfoMessage;
    private NumberPicker mNumberPicker;
    private RelativeLayout mNoTickets;
    private PlaceSelectedListener mListener;

    public SeatsSelectionPickerView(Context context) {
        super(context);
    }

    public SeatsSelectionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsSelectionPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initView() {
        mPlacesInfoMessage = (CustomFontTextView) findViewById(R.id.places_info);
        mNumberPicker = (NumberPicker) findViewById(R.id.number_picker);
        mNoTickets = (RelativeLayout) findViewById(R.id.no_tickets_container);

        ImageView noTicketsImage = (ImageView) findViewById(R.id.no_tickets_image);
        CustomFontTextView noTicketsTitle = (CustomFontTextView) findViewById(R.id.no_tickets_title);
        CustomFontTextView noTicketsSubtitle = (CustomFontTextView) findViewById(R.id.no_tickets_subtitle);

        mThemeManager.applyTheme(noTicketsImage,
                "seats_places_noTicketImage",
                "seats_places_noTicketImageColor");

        mThemeManager.applyTheme(noTicketsTitle,
                "seats_places_noTicket_label1_textFont",
                "seats_places_noTicket_label1_textColor",
                "seats_places_noTicket_label1_textSize", true);

        mThemeManager.applyTheme(noTicketsSubtitle,
                "seats_places_noTicket_label2_textFont",
                "seats_places_noTicket_label2_textColor",
                "seats_places_noTicket_label2_textSize", true);

        mPlacesInfoMessage.setBackgroundColor(mThemeManager.getColor("seats_places_ticketInfo_backgroundColor"));

        mThemeManager.applyTheme(mPlacesInfoMessage,
                "seats_places_ticketInfo_textFont",
                "seats_places_ticketInfo_textColor",
                "seats_places_ticketInfo_textSize");

        // The picker gets separate font, color and size keys for the selected entry.
        mThemeManager.applyTheme(mNumberPicker,
                "seats_places_picker_textFont",
                "seats_places_picker_textColor",
                "seats_places_picker_textSize",
                "seats_places_picker_selected_textColor",
                "seats_places_picker_selected_textSize");
    }

    public void setPlaceSelectedListener(PlaceSelectedListener placeSelectedListener) {
        mListener = placeSelectedListener;
    }

    @Override
    public void renderViewModel(SeatsSelectionViewModel viewModel) {
        final SeatsSelectionPickerViewModel pickerViewModel = (SeatsSelectionPickerViewModel) viewModel;
        mPlacesInfoMessage.setText(pickerViewModel.getPlacesInfoMessage());
        if (!pickerViewModel.canShowEmptyText()) {
            mNumberPicker.setVisibility(View.VISIBLE);
            mNoTickets.setVisibility(View.GONE);

            mNumberPicker.setMinValue(FIRST_SELECTION_INDEX);
            mNumberPicker.setMaxValue(pickerViewModel.getPlaceTitles().length);
            mNumberPicker.setDisplayedValues(pickerViewModel.getPlaceTitles());

            mNumberPicker.setFadingEdgeEnabled(true);
            mNumberPicker.setScrollerEnabled(true);
            mNumberPicker.setWrapSelectorWheel(false);
            // Reporting only on the idle state means values passed through mid-scroll or mid-fling
            // are not sent.
            mNumberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker view, int scrollState) {
                    // Unlike the call below, this path checks for a listener before reporting.
                    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE && mListener != null) {
                        mListener.onPlacesSelected(mNumberPicker.getValue());
                    }
                }
            });
            // Resets to one place and reports it at once, so the listener has a value without any
            // scrolling. mListener is used here without a null check, so it has to be set before
            // rendering.
            mNumberPicker.setValue(FIRST_SELECTION_INDEX);
            mListener.onPlacesSelected(FIRST_SELECTION_INDEX);
        } else {
            // In the no-tickets case the listener is not notified.
            mNumberPicker.setVisibility(View.GONE);
            mNoTickets.setVisibility(View.VISIBLE);
        }
    }

    @Override
    int getLayout() {
        return R.layout.fragment_seats_selection_picker;
    }

    interface PlaceSelectedListener {
        void onPlacesSelected(int places);
    }
}
