/*
 * Stateless Google API client listener with one shared static INSTANCE, which HomeActivity gives
 * to GoogleApiClient.Builder. A failed connection therefore triggers nothing, so onConnected never
 * runs and no location is fetched.
 */
package com.ixlevex.ui.home;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public static final ConnectionFailedListener INSTANCE;

    // Connection failures are ignored
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    static {
        ConnectionFailedListener connectionFailedListener = new ConnectionFailedListener();
        INSTANCE = connectionFailedListener;
    }
}
