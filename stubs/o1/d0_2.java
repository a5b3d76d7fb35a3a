package o1;

import android.os.RemoteException;

import c2.d_2;

import z2.e_2;

/** Stand-in for Play services: runs an API call on a connected client, or fails its task. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d0_2 {
    private final h_2 call;
    private final d_2 source;

    public d0_2(int methodType, h_2 call, d_2 source, e_2 mapper) {
        this.call = call;
        this.source = source;
    }

    public void run(Object client) {
        try {
            call.doExecute(client, source);
        } catch (RemoteException e) {
            fail(e);
        }
    }

    public void fail(Exception exception) {
        source.setException(exception);
    }
}
