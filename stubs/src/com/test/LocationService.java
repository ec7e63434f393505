// Stand-in for the location SDK's service behind LocationClient: one fix from Android's
// LocationManager (last known, else the next update), its address from Android's Geocoder.
package com.test;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import java.io.IOException;
import java.util.List;

public class LocationService implements LocationListener {
    private static final LocationService sInstance = new LocationService();
    private Context mContext;
    private LocationManager mManager;
    private LocationClient mClient;
    /** The address lookup of the fix under way. */
    public Geocoder geocoder;

    public static LocationService getInstance() {
        return sInstance;
    }

    /** Starts one fix for the client. */
    public void start(Context context, LocationClient client) {
        stop();
        mContext = context.getApplicationContext();
        mManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mClient = client;
        geocoder = new Geocoder(mContext);
        try {
            for (String provider : mManager.getProviders(true)) {
                Location last = mManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                    return;
                }
            }
            for (String provider : mManager.getProviders(true)) {
                mManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stop();
        }
    }

    /** Stops a pending fix. */
    public void stop() {
        if (mManager != null) {
            mManager.removeUpdates(this);
        }
        mClient = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationClient client = mClient;
        stop();
        if (client == null) {
            return;
        }
        BDLocation bdLocation = new BDLocation();
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                bdLocation.country = addresses.get(0).getCountryName();
                bdLocation.province = addresses.get(0).getAdminArea();
                bdLocation.city = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // No address: the fix goes on without one.
        }
        client.onFix(bdLocation);
    }
}
