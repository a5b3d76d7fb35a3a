package p1;

/** Stand-in for Play services: the telemetry options; a is the name of the API that logs. */
public final class k_2 {
    public final String a;

    public k_2(String api) {
        a = api;
    }
}
