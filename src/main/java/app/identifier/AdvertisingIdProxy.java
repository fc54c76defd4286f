/*
 * Client stub that turns each AdvertisingIdInterface method into one binder transaction through
 * RemoteProxy. Every call starts from newParcel(), which writes the interface token. It then
 * appends any argument, sends the parcel under a fixed transaction code and reads the reply.
 * transactAndRead recycles the request parcel, and each method here recycles the reply after
 * reading it.
 */
package app.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * proxy
 */

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdInterface {

    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean setOptOut(boolean z) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeBoolean(newParcel, z);
        Parcel transactAndRead = transactAndRead(2, newParcel);
        boolean result = ParcelUtils.readBoolean(transactAndRead);
        // The reply parcel passes to this method, so it must be recycled here once the result has
        // been read.
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel transactAndRead = transactAndRead(6, newParcel());
        boolean result = ParcelUtils.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactAndRead = transactAndRead(1, newParcel());
        // If the remote side wrote a null string, readString gives back null and this method
        // returns it unchanged.
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }

}
