package o1;

/** Stand-in for Play services: listens for a client's failed connection. */
public interface g_2 {
}
