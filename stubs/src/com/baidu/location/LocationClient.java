// Stand-in for the Baidu location SDK's client: start asks com.test.LocationService (Android's
// LocationManager and Geocoder) for one fix and hands it to the registered listeners.
package com.baidu.location;

import android.content.Context;

import com.test.LocationService;

import java.util.ArrayList;

public class LocationClient {
    private final Context mContext;
    private final ArrayList<BDLocationListener> mListeners = new ArrayList<>();

    public LocationClient(Context context) {
        mContext = context;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        LocationService.getInstance().start(mContext, this);
    }

    public void stop() {
        LocationService.getInstance().stop();
    }

    public void onFix(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
