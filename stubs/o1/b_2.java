package o1;

/** Stand-in for Google Play services' client library: listens for a client's connection. */
public interface b_2 {
}
