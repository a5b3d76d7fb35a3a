package c2;

/** Stand-in for Play services: a task, the result of an API call, completed by its d_2. */
public final class h_2<T> {
    public boolean complete;
    public T result;
    public Exception exception;
}
