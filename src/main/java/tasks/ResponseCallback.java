package tasks;

/** Receives the body of an HTTP response. */
public interface ResponseCallback {
    void back(String body);
}
