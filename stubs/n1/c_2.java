package n1;

import android.content.Context;

import com.google.android.gms.common.api.internal.GoogleApiManager;

import z2.e_2;

/** Stand-in for Play services: the base of an API object, whose calls go to the API manager. */
public class c_2<O> {
    public final Context context;
    public final n1.a_2<O> api;
    public final O options;
    public final e_2 mapper;
    public final GoogleApiManager manager = GoogleApiManager.getInstance();

    public c_2(Context context, n1.a_2<O> api, O options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        mapper = settings.mapper;
    }

    /** An API object's settings: its status exception mapper. */
    public static final class a_2 {
        public static final a_2 DEFAULT_SETTINGS = new a_2();
        public final e_2 mapper = new e_2();
    }
}
