package o1;

import android.os.RemoteException;

import c2.d_2;

/** Stand-in for Play services: an API call that runs on a connected client and completes a task. */
public abstract class h_2<A, T> {
    public abstract void doExecute(A client, d_2<T> source) throws RemoteException;

    /** Builds an API call. */
    public static final class a_2<A, T> {
        public h_2<A, T> remoteCall;
        public boolean autoResolveMissingFeatures;
        public m1.c_2[] features;
    }
}
