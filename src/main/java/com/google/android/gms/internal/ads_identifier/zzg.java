/*
 * Binder proxy that carries out each zze call on a remote service named by the descriptor string
 * given to zza. Each method takes a request Parcel from a(), sends it with its own transaction
 * code through a(int, Parcel), reads one value from the reply and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
    public zzg(IBinder delegate) {
        super(delegate, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final String K() throws RemoteException {
        Parcel request = a();
        Parcel response = a(1, request);
        String id = response.readString();
        // The string is read before recycling, since a recycled Parcel returns to the pool.
        response.recycle();
        return id;
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final boolean h() throws RemoteException {
        Parcel request = a();
        Parcel response = a(6, request);
        boolean adTrackingLimited = zzc.a_6(response);
        response.recycle();
        return adTrackingLimited;
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final boolean h(boolean limitTracking) throws RemoteException {
        Parcel request = a();
        zzc.a(request, limitTracking);
        Parcel response = a(2, request);
        boolean adTrackingLimited = zzc.a_6(response);
        response.recycle();
        return adTrackingLimited;
    }
}
