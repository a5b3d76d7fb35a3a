/*
 * Client-side binder proxy that sends TelemetryData to a remote service in a single one-way
 * transaction. The parcel carries the interface token followed by the data's own parcel form.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/** The proxy of IClientTelemetryService: writes the telemetry data to the service's binder. */
public final class TelemetryServiceStub implements IInterface {
    private final IBinder remote;

    public TelemetryServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void log(TelemetryData data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            data.writeToParcel(parcel, 0);
            // FLAG_ONEWAY returns without waiting for the service, so no reply parcel is needed
            // and failures inside the service never reach the caller; only binder-level errors
            // throw RemoteException.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel to the pool even when writing or transact
            // throws.
            parcel.recycle();
        }
    }
}
