package com.google.android.gms.ads.identifier;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the advertising-ID service, a host that can't be had here: a Binder that answers
 * transaction 1 with the ID, and 6 and 2 with the limit-ad-tracking flag it was made with. Made
 * with no flag, it answers 6 with false and 2 with the caller's boolean argument.
 */
public class AdvertisingIdServiceStandIn extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private final String id;
    private final Boolean limitAdTracking;

    public AdvertisingIdServiceStandIn(String id, Boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 6) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else {
            boolean argument = code == 2 && data.readInt() != 0;
            reply.writeInt((limitAdTracking != null ? limitAdTracking : argument) ? 1 : 0);
        }
        return true;
    }
}
