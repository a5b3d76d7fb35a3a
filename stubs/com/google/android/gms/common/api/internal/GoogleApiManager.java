package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.internal.ClientSettings;

import java.util.concurrent.atomic.AtomicInteger;

import o1.x_2;

/** Stand-in for Play services: the API manager, one per process, which runs API calls on its handler. */
public final class GoogleApiManager implements Handler.Callback {
    private static GoogleApiManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final AtomicInteger count = new AtomicInteger();

    public static synchronized GoogleApiManager getInstance() {
        if (instance == null) {
            instance = new GoogleApiManager();
        }
        return instance;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 4) {
            return false;
        }
        // Message 4 runs a call: a new client of its API connects to the service, then runs it.
        x_2 call = (x_2) message.obj;
        n1.c_2<?> api = call.api;
        // A new client is built and connected for every call, while the Play services manager
        // reuses one connected client per API.
        api.api.builder.buildClient(api.context, handler.getLooper(), new ClientSettings(), api.options, null, null)
                .connect(call.runner);
        return true;
    }
}
