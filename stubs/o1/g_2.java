package o1;

/** Stand-in for Google Play services' client library: listens for a client's failed connection. */
public interface g_2 {
}
