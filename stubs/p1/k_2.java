package p1;

/** Stand-in for Play services: the telemetry options, the name of the API that logs. */
public final class k_2 {
    public final String api;

    public k_2(String api) {
        this.api = api;
    }
}
