package pl.uj.edu.userlib;

/**
 * A unit of work handed to a TaskExecutor; its result or exception goes to a Callback.
 */
public interface Task {
    Object call() throws Exception;
}
