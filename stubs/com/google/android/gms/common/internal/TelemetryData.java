package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Stand-in for Play services: the telemetry data, a version and its entries. */
public final class TelemetryData implements Parcelable {
    public final int version;
    public final List<String> entries;

    public TelemetryData(int version, List<String> entries) {
        this.version = version;
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This writes a plain int and a string list, not the Play services safe-parcelable layout.
        dest.writeInt(version);
        dest.writeStringList(entries);
    }
}
