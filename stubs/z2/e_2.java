package z2;

/** Stand-in for Play services: maps a failed call's status to an exception; nothing here calls it. */
public final class e_2 {
}
