/*
 * Binder interface with three remote calls: reading the ID, reading the tracking-limit flag, and
 * setting opt-out.
 */
package app.identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * interface
 */

public interface AdvertisingIdInterface extends IInterface {
    boolean setOptOut(boolean z) throws RemoteException;

    String getId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;
}
