package m1;

/** Stand-in for Play services: a feature that an API needs from its service. */
public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
