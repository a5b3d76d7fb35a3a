/*
 * Sends client telemetry through a Google Play services API connection. The static block builds
 * TELEMETRY_API before any instance exists, and the constructor passes it to the superclass.
 * Method b packages the given TelemetryData into a TelemetryLogCall, wraps it with the
 * CLIENT_TELEMETRY feature, and posts it as a message to manager's handler. It returns a task at
 * once, without waiting for the handler to process the message.
 */
package app.telemetry;

import android.content.Context;

import c2.h_2;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;

import o1.b0_2;
import o1.d0_2;
import o1.x_2;

import p1.k_2;

public final class TelemetryClient extends n1.c_2 implements TelemetryLoggingClient {
    public static final n1.a_2 TELEMETRY_API;

    public final h_2 b(TelemetryData data) {
        o1.h_2.a_2 builder = new o1.h_2.a_2<>();
        // The same feature array is set on the builder and also passed to the b0_2 constructor, so
        // both see one requirement list.
        m1.c_2[] features = new m1.c_2[]{w1.f_2.CLIENT_TELEMETRY};
        builder.features = features;
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new TelemetryLogCall(data);
        b0_2 call = new b0_2(builder, features, false, 0);
        c2.d_2 taskSource = new c2.d_2<>();
        // The task source is created here so its task can be returned after the message is posted.
        d0_2 apiCall = new d0_2(2, call, taskSource, mapper);
        // Hand the call over to the manager's handler
        manager.handler.sendMessage(manager.handler.obtainMessage(4, new x_2(apiCall, manager.count.get(), this)));
        return taskSource.task;
    }

    static {
        n1.a_2.g_2 clientKey = new n1.a_2.g_2<>();
        TelemetryClientBuilder builder = new TelemetryClientBuilder();
        // Built once in the static initializer, so every TelemetryClient shares one API object and
        // one client key.
        TELEMETRY_API = new n1.a_2<>("ClientTelemetry.API", builder, clientKey);
    }


    public TelemetryClient(Context context, k_2 options) {
        super(context, TELEMETRY_API, options, n1.c_2.a_2.DEFAULT_SETTINGS);
    }
}
