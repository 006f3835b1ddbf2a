/*
 * Writes a boolean as the int 1 or 0; a_6 reads any nonzero int as true, so a stored 2 reads back
 * true.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/** Booleans in a parcel, written as the ints 1 and 0. */
public final class zzc {
    public static void a(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean a_6(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
