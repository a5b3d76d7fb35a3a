/*
 * Tells the GmsClient base class how to bind to the client telemetry service: the start action,
 * the interface descriptor, the feature list and dynamic lookup. The k_2 options kept by the
 * constructor are read only when building the service request's extra arguments. After binding,
 * createServiceInterface turns the returned binder into a TelemetryServiceStub.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import o1.g_2;

import p1.k_2;

import w1.f_2;

public final class TelemetryServiceClient extends GmsClient {
    public final k_2 clientOptions;

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        Bundle bundle = new Bundle();
        String api = clientOptions.api;
        // A null api leaves the bundle empty, but a non-null bundle is still returned.
        if (api != null) {
            bundle.putString("api", api);
        }

        return bundle;
    }

    @Override
    public final m1.c_2[] getApiFeatures() {
        return f_2.ALL;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        // This descriptor must stay identical to the string createServiceInterface() passes to
        // queryLocalInterface, or local lookups fail.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // With no binder there is no interface to build, so null is returned.
        if (binder == null) {
            return null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // An in-process object that is already a TelemetryServiceStub is reused; in any other
            // case the binder is wrapped in a new stub.
            return local instanceof TelemetryServiceStub ? local : new TelemetryServiceStub(binder);
        }
    }

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, k_2 options, o1.b_2 callbacks, g_2 listener) {
        // The options go into a field here rather than to super, because GmsClient's constructor
        // takes no options.
        super(context, looper, 270, settings, callbacks, listener);
        this.clientOptions = options;
    }
}
