package o1;

import android.os.RemoteException;

import c2.d_2;

/** Stand-in for Play services: the API call built by h_2.a_2, which runs its remote call. */
public final class b0_2<A, T> extends h_2<A, T> {
    private final h_2<A, T> remoteCall;

    public b0_2(h_2.a_2<A, T> builder, m1.c_2[] features, boolean autoResolve, int methodKey) {
        remoteCall = builder.remoteCall;
    }

    @Override
    public void doExecute(A client, d_2<T> source) throws RemoteException {
        remoteCall.doExecute(client, source);
    }
}
