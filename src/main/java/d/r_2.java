package d;

import android.os.RemoteException;

import app.telemetry.TelemetryServiceStub;

import c2.d_2;

import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.f_2;

import o1.h_2;

/** The telemetry API's remote call: sends the data to the connected service and completes the task. */
public final class r_2 extends h_2<c_2, Void> {
    private final f_2 data;

    public r_2(f_2 data) {
        this.data = data;
    }

    @Override
    public void a(c_2 client, d_2<Void> source) throws RemoteException {
        ((TelemetryServiceStub) client.getService()).log(data);
        source.setResult(null);
    }
}
