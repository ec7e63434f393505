/*
 * RecyclerView adapter for a chat with a human translator, built over a message list the caller
 * owns and changes. onBindViewHolder decides each row's side by comparing the sender with
 * IMManager's user id. It then shows either the text or the image view, never both. Taps on an
 * image are forwarded to an optional PictureClickListener set after construction.
 */
package com.brarilin.tourism.business.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.framework.image.ImageLoader;
import com.brarilin.tourism.R;
import com.test.IMManager;
import com.test.IMMessage;
import com.test.MessageType;

import java.util.List;

/**
 * 人工翻译聊天的消息：自己的在右，译员的在左；图片消息点击后看大图。
 */
public class IMAdapter extends RecyclerView.Adapter<IMAdapter.ViewHolder> {
    public Context mContext;
    /**
     * Held by reference; the owner refills this list and then calls a notify method for the rows
     * to update.
     */
    public List<IMMessage> mMessages;
    public PictureClickListener mPictureClickListener;

    public IMAdapter(Context context, List<IMMessage> messages) {
        mContext = context;
        mMessages = messages;
    }

    public void setPictureClickListener(PictureClickListener pictureClickListener) {
        mPictureClickListener = pictureClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_im_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IMMessage message = mMessages.get(position);
        // A null sender counts as the other party, so such a message lands on the left.
        boolean mine = message.from != null && message.from.equals(IMManager.getInstance().getUserId());
        holder.mItem.setGravity(mine ? Gravity.END : Gravity.START);
        boolean image = message.type == MessageType.IMAGE;
        // The text view is always filled with content, but it stays hidden for image rows.
        holder.mText.setVisibility(image ? View.GONE : View.VISIBLE);
        holder.mText.setBackgroundColor(mine ? 0xFFC8E6C9 : 0xFFFFFFFF);
        holder.mText.setText(message.content);
        holder.mImage.setVisibility(image ? View.VISIBLE : View.GONE);
        if (image) {
            // For image messages, content holds the picture's address; the gray shape is shown
            // until the image loads.
            ImageLoader.withNoInto(mContext, holder.mImage, message.content, R.drawable.im_system_message_shape_bg_gray);
            // The listener field is read at tap time, so a listener set after binding still works,
            // and taps are ignored while it is null.
            holder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPictureClickListener != null) {
                        mPictureClickListener.onPictureClick(message);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    public interface PictureClickListener {
        void onPictureClick(IMMessage message);
    }

    /**
     * Looks its three views up once per holder, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mItem;
        public TextView mText;
        public ImageView mImage;

        public ViewHolder(View itemView) {
            super(itemView);
            mItem = (LinearLayout) itemView.findViewById(R.id.im_item_ll);
            mText = (TextView) itemView.findViewById(R.id.im_item_tv_text);
            mImage = (ImageView) itemView.findViewById(R.id.im_item_iv_image);
        }
    }
}
