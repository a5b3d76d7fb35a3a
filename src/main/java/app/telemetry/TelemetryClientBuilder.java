/*
 * Supplies the factory the API descriptor uses to create its connection: buildClient casts the
 * untyped options to k_2 and forwards every argument to TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import o1.g_2;

import p1.k_2;

public final class TelemetryClientBuilder extends n1.a_2.a_3 {
    @Override
    public final n1.a_2.f_2 buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            o1.b_2 callbacks, g_2 listener) {
        return new TelemetryServiceClient(context, looper, settings, (k_2)options, callbacks, listener);
    }
}
