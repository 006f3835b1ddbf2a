/*
 * Checks a zzg made on an AdvertisingIdServiceStandIn, which answers with a fixed ID and with a
 * limit-ad-tracking flag that is true, false or absent.
 */
package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzgTest {

    @Test
    public void readsTheIdAndTheFlagFromTheServiceBinder() throws Exception {
        zzg limited = new zzg(new AdvertisingIdServiceStandIn("id-1234", true));
        assertEquals("id-1234", limited.K());
        assertTrue(limited.h());
        assertTrue(limited.h(true));

        zzg open = new zzg(new AdvertisingIdServiceStandIn("id-5678", false));
        assertFalse(open.h());
        assertFalse(open.h(true));

        // Made with a null flag, the service echoes the boolean argument it receives instead of a
        // fixed value, which is why the two calls here expect different results.
        zzg unset = new zzg(new AdvertisingIdServiceStandIn("id-9012", null));
        assertFalse(unset.h(false));
        assertTrue(unset.h(true));
    }
}
