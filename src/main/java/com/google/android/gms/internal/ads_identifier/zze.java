/*
 * Binder interface with three calls, each able to throw RemoteException across process boundaries.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
    String K() throws RemoteException;
    boolean h() throws RemoteException;
    boolean h(boolean limitTracking) throws RemoteException;
}
