package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import o1.d0_2;

/** Stand-in for Play services: a client of a service of the Play services app, which it binds by the
 * service's start action. */
public abstract class GmsClient implements n1.a_2.f_2 {
    private final Context context;
    private IInterface service;

    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings, o1.b_2 callbacks, o1.g_2 listener) {
        // Only the context is kept, whereas a Play services client also keeps the looper, settings
        // and callbacks.
        this.context = context;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract m1.c_2[] getApiFeatures();

    public abstract Bundle getGetServiceRequestExtraArgs();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean getUseDynamicLookup();

    public IInterface getService() {
        return service;
    }

    @Override
    public void connect(d0_2 runner) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = createServiceInterface(binder);
                if (service != null) {
                    runner.run(GmsClient.this);
                } else {
                    unanswered(runner);
                }
                // The client unbinds after a single call; a Play services client stays bound until
                // it is disconnected.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            unanswered(runner);
        }
    }

    private void unanswered(d0_2 runner) {
        runner.fail(new IllegalStateException("No service answers " + getStartServiceAction()));
    }
}
