package c2;

/** Stand-in for Play services: the source that completes its task. */
public final class d_2<T> {
    public final h_2<T> task = new h_2<>();

    public void setResult(T result) {
        task.result = result;
        task.complete = true;
    }

    public void setException(Exception exception) {
        task.exception = exception;
        task.complete = true;
    }
}
