// Stand-in for ShareSDK's Platform: hands a share to the platform's own app by an Android send intent; where that app is not installed, the listener hears onError.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final Context mContext;
    private final String mName;
    private final String mPackageName;
    private PlatformActionListener mListener;

    public Platform(Context context, String name, String packageName) {
        mContext = context;
        mName = name;
        mPackageName = packageName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(String title, String text, String url, String imageUrl) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(mPackageName)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + url)
                .putExtra("image_url", imageUrl);
        if (mContext.getPackageManager().resolveActivity(send, 0) == null) {
            if (mListener != null) {
                mListener.onError(this, ACTION_SHARE, new IllegalStateException(mName + " client is not installed"));
            }
            return;
        }
        mContext.startActivity(send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Completion is reported as soon as the send activity starts, so onCancel is never heard;
        // ShareSDK reports when the platform's share actually ends.
        if (mListener != null) {
            mListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
