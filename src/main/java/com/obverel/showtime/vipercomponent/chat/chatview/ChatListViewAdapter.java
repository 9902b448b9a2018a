/*
 * Binds a list of ChatListItemViewModel objects to chat rows inflated from list_item_chat, reusing
 * row views through a ViewHolder kept in each view's tag. Each row gets a title, subtitle, comment
 * count, date, text color, a logo drawable or logo text, and a shared theme background. When an
 * item has no cell color, the row falls back to the colors captured from its freshly inflated
 * layout in getViewHolder, so a recycled row never keeps another item's color.
 */
package com.obverel.showtime.vipercomponent.chat.chatview;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatListItemViewModel;

import java.util.List;

import javax.inject.Inject;

public class ChatListViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ChatListItemViewModel> mViewModelList;

    /**
     * Fetched from ThemeManager on the first getView and then set on every row's background view.
     */
    private Drawable mChatTopicBackgroundDrawable;

    @Inject
    ThemeManager mThemeManager;

    /**
     * Injection must happen here, because getView uses mThemeManager.
     */
    ChatListViewAdapter(Activity activity) {
        // Inject dependencies
        ((Application) activity.getApplication()).getComponent().inject(this);

        // LayoutInflater
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Stores the list reference as given; as with any BaseAdapter, notifyDataSetChanged is needed
     * before the ListView redraws.
     */
    void setViewModelList(List<ChatListItemViewModel> viewModelList) {
        mViewModelList = viewModelList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows before setViewModelList is
        // called.
        return mViewModelList != null ? mViewModelList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mViewModelList != null ? mViewModelList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only new rows are inflated and given a holder; recycled rows carry theirs in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_chat, parent, false);
            viewHolder = getViewHolder(convertView);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ChatListItemViewModel viewModel = (ChatListItemViewModel) getItem(position);

        viewHolder.chatTitle.setText(viewModel.getTitle());
        viewHolder.chatSubtitle.setText(viewModel.getSubtitle());
        viewHolder.chatComments.setText(viewModel.getComments());
        viewHolder.chatDate.setText(viewModel.getDate());

        // Colors
        Integer cellColor = viewModel.getCellColor();
        // Without one, a recycled row gets the layout's colors back.
        if (cellColor != null) {
            viewHolder.chatTitle.setTextColor(cellColor);
            viewHolder.chatSubtitle.setTextColor(cellColor);
            viewHolder.chatComments.setTextColor(cellColor);
            viewHolder.chatCommentsDivider.setBackgroundColor(cellColor);
            viewHolder.chatDate.setTextColor(cellColor);
        } else {
            viewHolder.chatTitle.setTextColor(viewHolder.titleColors);
            viewHolder.chatSubtitle.setTextColor(viewHolder.textColors);
            viewHolder.chatComments.setTextColor(viewHolder.textColors);
            viewHolder.chatCommentsDivider.setBackgroundColor(viewHolder.dividerColor);
            viewHolder.chatDate.setTextColor(viewHolder.textColors);
        }

        // Images
        if (mChatTopicBackgroundDrawable == null) {
            mChatTopicBackgroundDrawable = mThemeManager.getDrawable("chat_logo_backgroundImage", "chat_logo_backgroundImageColor");
        }

        // The logo drawable and logo text exclude each other. Both are set either way, so a
        // recycled row doesn't keep the previous item's logo.
        if (viewModel.hasChatLogoDrawable()) {
            viewHolder.chatLogoImage.setImageDrawable(viewModel.getChatLogoDrawable());
            viewHolder.chatLogoText.setText("");
        } else {
            viewHolder.chatLogoImage.setImageDrawable(null);
            viewHolder.chatLogoText.setText(viewModel.getChatLogoText());
        }

        viewHolder.chatLogoImageBackground.setImageDrawable(mChatTopicBackgroundDrawable);
        viewHolder.chatCommentsImage.setImageDrawable(viewModel.getChatCommentsDrawable());

        return convertView;
    }

    private ViewHolder getViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.chatLogoImageBackground = (ImageView) convertView.findViewById(R.id.chat_logo_image_background);
        viewHolder.chatLogoImage = (ImageView) convertView.findViewById(R.id.chat_logo_image);
        viewHolder.chatCommentsImage = (ImageView) convertView.findViewById(R.id.comment_count_image);
        viewHolder.chatLogoText = (TextView) convertView.findViewById(R.id.chat_logo_text);
        viewHolder.chatTitle = (TextView) convertView.findViewById(R.id.chat_title);
        viewHolder.chatSubtitle = (TextView) convertView.findViewById(R.id.chat_subtitle);
        viewHolder.chatComments = (TextView) convertView.findViewById(R.id.chat_comments);
        viewHolder.chatDate = (TextView) convertView.findViewById(R.id.chat_date);
        viewHolder.chatCommentsDivider = convertView.findViewById(R.id.chat_divider);
        // Default colors are read here, before any item color is applied; getView restores them
        // when an item has no cell color.
        viewHolder.titleColors = viewHolder.chatTitle.getTextColors();
        viewHolder.textColors = viewHolder.chatSubtitle.getTextColors();
        // The divider's background in the layout must be a ColorDrawable, otherwise this cast
        // fails.
        viewHolder.dividerColor = ((ColorDrawable) viewHolder.chatCommentsDivider.getBackground()).getColor();

        return viewHolder;
    }

    /**
     * Caches a row's child views and its default colors for reuse when the row is recycled.
     */
    private static class ViewHolder {
        ImageView chatLogoImageBackground;
        ImageView chatLogoImage;
        ImageView chatCommentsImage;
        TextView chatLogoText;
        TextView chatTitle;
        TextView chatSubtitle;
        TextView chatComments;
        TextView chatDate;
        View chatCommentsDivider;
        ColorStateList titleColors;
        ColorStateList textColors;
        int dividerColor;
    }
}
