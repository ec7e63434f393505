/*
 * Adapter for the machine-translation chat. Each row shows the original text and its translation,
 * aligned by the bean's side value. Voice playback state is shared by the whole adapter: there is
 * one MediaPlayer and one mPlayingPosition. getTraslateVoice first clears any earlier playback
 * through stopPlay, then plays the new row's file and marks that row. When playback completes or
 * fails, stopPlay releases the player and redraws the row that was marked, so its voice icon
 * returns to normal.
 */
package com.brarilin.tourism.business.im.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.framework.utlis.TLog;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.im.bean.MicrosoftIMBean;

import java.util.List;

/**
 * Rows of the machine translation chat: the original and its translation, on the left for the
 * source side and on the right for the target side. A finished row with a voice plays it on tap.
 */
public class MicrosoftIMAdapter extends RecyclerView.Adapter<MicrosoftIMAdapter.ViewHolder> {
    public Context mContext;
    /**
     * Held by reference; its owner adds and changes rows and then notifies this adapter.
     */
    public List<MicrosoftIMBean> mMicrosoftIMBeans;
    /**
     * Non-null only between getTraslateVoice creating a player and stopPlay releasing it.
     */
    public MediaPlayer mMediaPlayer;
    /** Row whose voice is playing, -1 when none. */
    public int mPlayingPosition = -1;
    public int mFirstVisiablePosition;

    public MicrosoftIMAdapter(Context context, List<MicrosoftIMBean> microsoftIMBeans) {
        mContext = context;
        mMicrosoftIMBeans = microsoftIMBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_microsoft_im, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MicrosoftIMBean bean = mMicrosoftIMBeans.get(position);
        // Side 0 is left; any other value is drawn on the right.
        boolean left = bean.getLeftOrRight() == 0;
        holder.mItem.setGravity(left ? Gravity.START : Gravity.END);
        holder.mBubble.setBackgroundResource(left ? R.drawable.microsoft_im_left_bg : R.drawable.microsoft_im_right_bg);
        holder.mOrginText.setText(bean.getOrginText());
        // A row shows its translation once it is finished or has text. For example, an unfinished
        // row with an empty translation shows the translating string, while a finished row with an
        // empty translation shows nothing.
        holder.mDestText.setText(bean.isFinished() || !TextUtils.isEmpty(bean.getDestText()) ? bean.getDestText() : mContext.getString(R.string.machine_translating));
        // The voice icon appears only on finished rows that have a local voice path.
        boolean hasVoice = bean.isFinished() && !TextUtils.isEmpty(bean.getLocalVoiceUrlPath());
        holder.mVoice.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        // The playing icon follows mPlayingPosition, which is why stopPlay and getTraslateVoice
        // call notifyItemChanged for the rows they touch.
        holder.mVoice.setImageResource(position == mPlayingPosition ? R.drawable.microsoft_im_voice_playing : R.drawable.microsoft_im_voice);
        // Setting null on rows without voice clears any listener left on a recycled view from an
        // earlier row.
        holder.mBubble.setOnClickListener(hasVoice ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound.
                getTraslateVoice(position);
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return mMicrosoftIMBeans.size();
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * The player is released before the marker is cleared. The marker is reset to -1 before
     * notifying the saved row, so that row rebinds with the plain icon.
     */
    public void stopPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mPlayingPosition != -1) {
            int position = mPlayingPosition;
            mPlayingPosition = -1;
            notifyItemChanged(position);
        }
    }

    /**
     * Plays the voice of the row's translation, stopping any voice still playing. A row with no
     * voice plays nothing.
     */
    public void getTraslateVoice(int position) {
        // Example: row 2 is playing and row 5 is tapped. stopPlay releases the player and redraws
        // row 2. Row 5 then plays and is redrawn with the playing icon.
        stopPlay();
        // Out-of-range positions and rows without a voice path stop only the earlier playback,
        // then return.
        if (position < 0 || position >= mMicrosoftIMBeans.size() || TextUtils.isEmpty(mMicrosoftIMBeans.get(position).getLocalVoiceUrlPath())) {
            return;
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(mMicrosoftIMBeans.get(position).getLocalVoiceUrlPath());
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            // prepare blocks until the file is ready, so start follows directly.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            // The row is marked only after start succeeds, so a failure leaves no row marked as
            // playing.
            mPlayingPosition = position;
            notifyItemChanged(position);
        } catch (Exception e) {
            TLog.e("语音播放失败" + e);
            // Releases the half-built player after a failure; no row is redrawn, because
            // mPlayingPosition is still -1.
            stopPlay();
        }
    }

    /**
     * The first row shown, reported by the list as it scrolls.
     */
    public void setFirstVisiablePosition(int firstVisiablePosition) {
        mFirstVisiablePosition = firstVisiablePosition;
    }

    /**
     * Holds the row's outer layout, the clickable bubble, both texts and the voice icon.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mItem;
        public LinearLayout mBubble;
        public TextView mOrginText;
        public TextView mDestText;
        public ImageView mVoice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mItem = (LinearLayout) itemView.findViewById(R.id.microsoft_im_item);
            mBubble = (LinearLayout) itemView.findViewById(R.id.microsoft_im_bubble);
            mOrginText = (TextView) itemView.findViewById(R.id.microsoft_im_orgin_text);
            mDestText = (TextView) itemView.findViewById(R.id.microsoft_im_dest_text);
            mVoice = (ImageView) itemView.findViewById(R.id.microsoft_im_voice);
        }
    }
}
