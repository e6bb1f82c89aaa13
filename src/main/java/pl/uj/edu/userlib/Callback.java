package pl.uj.edu.userlib;

/**
 * Receives the outcome of a Task, on the thread that ran it.
 */
public interface Callback {
    void onSuccess(Object o);

    void onFailure(Throwable throwable);
}
