package o1;

/** Stand-in for Play services: the message that hands an API call to the manager. */
public final class x_2 {
    public final d0_2 runner;
    public final int count;
    public final n1.c_2<?> api;

    public x_2(d0_2 runner, int count, n1.c_2<?> api) {
        this.runner = runner;
        this.count = count;
        this.api = api;
    }
}
