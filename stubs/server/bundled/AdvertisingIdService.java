// Stand-in for the Google Play services advertising-id service: a Binder answering getId (1), setOptOut (2) and isAdTrackingLimited (6).
package bundled;

import android.os.Binder;
import android.os.Parcel;

public class AdvertisingIdService extends Binder {
    static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private final String id;
    private boolean optedOut;

    public AdvertisingIdService(String id) {
        this.id = id;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        switch (code) {
            case 1:
                reply.writeString(optedOut ? "00000000-0000-0000-0000-000000000000" : id);
                return true;
            case 2:
                optedOut = data.readInt() != 0;
                reply.writeInt(1);
                return true;
            case 6:
                reply.writeInt(optedOut ? 1 : 0);
                return true;
            default:
                return false;
        }
    }
}
