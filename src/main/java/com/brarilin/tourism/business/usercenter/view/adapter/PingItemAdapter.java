/*
 * RecyclerView adapter that shows each item of a generic list as one plain TextView, using
 * String.valueOf. A long press reports the row position to the listener that was set. The list is
 * used directly, not copied, so changes to it need a notify call from the caller.
 */
package com.brarilin.tourism.business.usercenter.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 网络检测的日志列表：每行一条，长按任何一行都交给 ItemClickListener。
 */
public class PingItemAdapter<T> extends RecyclerView.Adapter<PingItemAdapter.ViewHolder> {
    public Context mContext;
    public List<T> mData;
    public ItemClickListener mItemClickListener;

    public PingItemAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated. Every row gets the same padding and a dark grey text
        // color.
        TextView textView = new TextView(parent.getContext());
        textView.setPadding(30, 10, 30, 10);
        textView.setTextColor(0xFF333333);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // String.valueOf turns a null item into the text "null" instead of throwing.
        holder.mTextView.setText(String.valueOf(mData.get(position)));
        holder.mTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    // Reads getAdapterPosition at press time, so the position is still correct
                    // after the rows above have shifted. It can be NO_POSITION while the list
                    // updates.
                    mItemClickListener.onClick(holder.getAdapterPosition());
                }
                // Returns true even without a listener, so the long press is consumed.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface ItemClickListener {
        void onClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(TextView itemView) {
            super(itemView);
            mTextView = itemView;
        }
    }
}
