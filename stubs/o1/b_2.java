package o1;

/** Stand-in for Play services: listens for a client's connection. */
public interface b_2 {
}
