/*
 * Lists the group titles from its arguments under a toolbar with a back button. Views are built in
 * onCreateView, but theming waits for onActivityCreated, where the ThemeManager is injected. A row
 * tap looks up the list map presenter by the tag in the arguments and passes it the row position.
 * The screen then goes back, whether or not the presenter was found.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.listmap.ListMapPresenter;

import javax.inject.Inject;

/**
 * The list map's group choice ("choices", "choice"); a tap selects the group and closes it.
 */
public class ListMapChoiceViewImpl extends Fragment {

    public static final String TAG = ListMapChoiceViewImpl.class.getSimpleName();

    @Inject
    ThemeManager mThemeManager;

    private View mLayout;

    public static ListMapChoiceViewImpl newInstance(Bundle args) {
        ListMapChoiceViewImpl fragment = new ListMapChoiceViewImpl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fragment_list_map_choice, container, false);
        // Back goes through the activity's back handling, the same path a row tap uses to close
        // this screen.
        mLayout.findViewById(R.id.back_button).setOnClickListener(button -> getActivity().onBackPressed());
        ((TextView) mLayout.findViewById(R.id.toolbar_title)).setText(R.string.listMap_choiceTitle);
        ListView list = mLayout.findViewById(R.id.choice_list);
        // The adapter is built before this fragment is injected, but it injects its own
        // ThemeManager in its constructor.
        list.setAdapter(new ListMapChoiceAdapter(getActivity(), getArguments().getStringArray("choices"),
                getArguments().getInt("choice")));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The presenter is looked up by tag at tap time, so this screen keeps no reference to
            // it.
            ListMapPresenter presenter = (ListMapPresenter) ((MainActivity) getActivity())
                    .getPresenter(getArguments().getString("modulePresenterTag"));
            if (presenter != null) {
                presenter.selectChoice(position);
            }
            // Closes the screen even when no presenter was found, so a tap never leaves it open.
            getActivity().onBackPressed();
        });
        return mLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        mLayout.setBackgroundColor(mThemeManager.getColor("listMap_choice_backgroundColor"));
        mLayout.findViewById(R.id.toolbar).setBackgroundColor(mThemeManager.getColor("listMap_navigationBar_backgroundColor"));
        mLayout.findViewById(R.id.toolbar_line).setBackgroundColor(mThemeManager.getColor("listMap_navigationBar_lineColor"));
        // The back button is styled as a TextView with the toolbar title's keys, so both use the
        // same font, color and size.
        for (int id : new int[]{R.id.toolbar_title, R.id.back_button}) {
            mThemeManager.applyTheme((TextView) mLayout.findViewById(id), "listMap_navigationBar_titleFont",
                    "listMap_navigationBar_titleColor", "listMap_navigationBar_titleSize");
        }
    }
}
