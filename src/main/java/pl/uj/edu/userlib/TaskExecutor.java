package pl.uj.edu.userlib;

public interface TaskExecutor {
    /**
     * Returns at once; the task runs on another thread and its outcome goes to the callback.
     */
    void doAsync(Task task, Callback callback);
}
