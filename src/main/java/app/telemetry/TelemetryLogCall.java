/*
 * Sends one TelemetryData through the connected client's service proxy, then completes the d_2
 * with a null result. Success is reported only after the send returns, and a RemoteException skips
 * setResult and propagates to the caller.
 */
package app.telemetry;

import android.os.RemoteException;

import c2.d_2;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;

import o1.h_2;

/** The telemetry API's remote call: sends the data to the connected service and completes the task. */
public final class TelemetryLogCall extends h_2<GmsClient, Void> {
    private final TelemetryData data;

    public TelemetryLogCall(TelemetryData data) {
        this.data = data;
    }

    @Override
    public void doExecute(GmsClient client, d_2<Void> source) throws RemoteException {
        ((TelemetryServiceStub) client.getService()).log(data);
        source.setResult(null);
    }
}
