package com.google.android.gms.common.internal;

import c2.h_2;

/** Stand-in for Play services: the telemetry logging client. */
public interface TelemetryLoggingClient {
    h_2<Void> b(TelemetryData data);
}
