package z2;

/** Stand-in for Google Play services' client library: maps a failed call's status to an exception; nothing here calls it. */
public final class e_2 {
}
