package w1;

import m1.c_2;

/** Stand-in for Play services: the telemetry API's features. */
public final class f_2 {
    public static final c_2 CLIENT_TELEMETRY = new c_2("CLIENT_TELEMETRY");
    public static final c_2[] ALL = {CLIENT_TELEMETRY};
}
