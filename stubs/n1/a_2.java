package n1;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/** Stand-in for Play services: an API, its name, client builder and client key. */
public final class a_2<O> {
    public final a_3 builder;

    public a_2(String name, a_3 builder, g_2<?> key) {
        this.builder = builder;
    }

    /** Builds the API's client. */
    public abstract static class a_3 {
        public abstract f_2 buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                o1.b_2 callbacks, o1.g_2 listener);
    }

    /** A client of the API: it connects to its service, then runs the call. */
    public interface f_2 {
        void connect(o1.d0_2 runner);
    }

    /** The key of the API's client. */
    public static final class g_2<C extends f_2> {
    }
}
