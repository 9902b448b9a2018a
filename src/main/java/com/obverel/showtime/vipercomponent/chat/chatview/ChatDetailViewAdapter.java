/*
 * Adapter for a list of comment rows, fed from the list reference given to setViewModelList.
 * setViewModelList does not notify the widget, so the caller must refresh it after setting a new
 * list. Recycled rows are rebound field by field, so every visual property that one row may change
 * is reset on each bind. Picture taps reach the listener with the picture URL, and the picture
 * size comes from setChatImageSize.
 */
package com.obverel.showtime.vipercomponent.chat.chatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obverel.showtime.R;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailCommentViewModel;

import java.util.List;

/**
 * Comment rows: author, date, text and an optional square picture; the user's own on the right.
 */
public class ChatDetailViewAdapter extends BaseAdapter {

    interface ChatImageOnClickListener {
        void onClick(String imageUrl);
    }

    private LayoutInflater mInflater;
    private List<ChatDetailCommentViewModel> mViewModelList;
    private ChatImageOnClickListener mListener;
    /**
     * Stays 0 until set; while 0, the layout's own image size is kept.
     */
    private int mChatImageSize;

    ChatDetailViewAdapter(Activity activity) {
        mInflater = LayoutInflater.from(activity);
    }

    void setChatImageSize(int size) {
        mChatImageSize = size;
    }

    void setViewModelList(List<ChatDetailCommentViewModel> viewModelList) {
        mViewModelList = viewModelList;
    }

    void setListener(ChatImageOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget may ask for the count before the first
        // setViewModelList.
        return mViewModelList != null ? mViewModelList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mViewModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is none to recycle; otherwise the old row is rebound.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_chat_comment, parent, false);
        }
        ChatDetailCommentViewModel viewModel = mViewModelList.get(position);

        ((LinearLayout) convertView).setGravity(viewModel.isMine() ? Gravity.END : Gravity.START);
        // The activated state is set on every bind, so a recycled row never keeps the previous
        // comment's own-or-other marking.
        convertView.findViewById(R.id.comment_bubble).setActivated(viewModel.isMine());
        ((TextView) convertView.findViewById(R.id.comment_author)).setText(viewModel.getAuthor());
        ((TextView) convertView.findViewById(R.id.comment_date)).setText(viewModel.getDate());
        TextView text = convertView.findViewById(R.id.comment_text);
        text.setText(viewModel.getText());
        // Only a null text hides the field; an empty string leaves an empty, visible line.
        text.setVisibility(viewModel.getText() != null ? View.VISIBLE : View.GONE);

        ImageView image = convertView.findViewById(R.id.comment_image);
        if (viewModel.hasImage()) {
            image.setVisibility(View.VISIBLE);
            // A square of mChatImageSize pixels on each side; with 0, the layout's size is used.
            if (mChatImageSize > 0) {
                image.getLayoutParams().width = mChatImageSize;
                image.getLayoutParams().height = mChatImageSize;
            }
            Glide.with(image.getContext()).load(viewModel.getImageUrl()).centerCrop().into(image);
            // The listener is read at click time, so it can be set after the rows are bound.
            image.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(viewModel.getImageUrl());
                }
            });
        } else {
            // Clearing cancels any load still pending for a recycled view, so an earlier row's
            // picture cannot appear in a row without one.
            Glide.clear(image);
            image.setVisibility(View.GONE);
        }
        return convertView;
    }
}
