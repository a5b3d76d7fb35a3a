package c2;

/** Stand-in for Play services: the source that completes its task. */
public final class d_2<T> {
    public final h_2<T> a = new h_2<>();

    public void setResult(T result) {
        a.result = result;
        a.complete = true;
    }

    public void setException(Exception exception) {
        a.exception = exception;
        a.complete = true;
    }
}
