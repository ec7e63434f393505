/*
 * Wires RedPacketActivity's views to its fields and click handler, and can later undo that. bind
 * passes the work to InnerUnbinder. Its constructor looks up the title, send and close views
 * through the Finder, stores them on the target and routes both clicks to the target's
 * onViewClicked. unbind then clears those fields and listeners.
 */
package com.brarilin.tourism.business.redpackage.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class RedPacketActivity$$ViewBinder<T extends RedPacketActivity> implements Binder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the two clickable views so that unbind can detach their listeners. The
     * constructor sets all of them.
     */
    protected static class InnerUnbinder<T extends RedPacketActivity> implements Unbinder {
        public T target;

        public View ivCloseView;
        public View sendPacketView;

        public InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mRedPacketTitle = finder.findRequiredViewAsType(source, R.id.red_packet_title, "field 'mRedPacketTitle'", TextView.class);
            // One view object serves as the target's field, the listener host and the reference
            // kept for unbind. The cast below assumes this view is a TextView.
            View view = finder.findRequiredView(source, R.id.send_packet, "field 'mSendPacket' and method 'onViewClicked'");
            finder.findRequiredView(view, R.id.send_packet, "field 'mSendPacket'");
            target.mSendPacket = (TextView) view;
            sendPacketView = view;
            view.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
            finder.findRequiredView(view, R.id.iv_close, "field 'mIvClose'");
            target.mIvClose = (ImageView) view;
            ivCloseView = view;
            view.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // The first unbind clears target at its end, so a second call finds it null and
            // throws. Each binder can therefore be unbound only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mRedPacketTitle = null;
            target.mSendPacket = null;
            target.mIvClose = null;

            sendPacketView.setOnClickListener(null);
            sendPacketView = null;
            ivCloseView.setOnClickListener(null);
            ivCloseView = null;

            target = null;
        }
    }
}
