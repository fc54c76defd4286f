/*
 * Base for binder client stubs. It holds the remote IBinder and the interface descriptor, builds
 * request parcels stamped with that descriptor, and runs synchronous transactions whose reply
 * parcels pass to the caller.
 */
package app.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * base proxy
 */

public class RemoteProxy implements IInterface {

    private final IBinder binder;

    private final String descriptor;

    protected RemoteProxy(IBinder binder, String str) {
        this.binder = binder;
        this.descriptor = str;
    }

    protected final Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        // The interface token lets the receiving side check that the request is meant for this
        // interface.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    protected final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // On a runtime exception the caller never receives the reply, so it is recycled here;
            // the finally block recycles the request parcel on every exit.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }

    }

}
