package pl.uj.edu.userlib;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutorFactory {

    private static final int THREADS = Runtime.getRuntime().availableProcessors();

    /**
     * Shared by every executor; its threads are not daemons, so pending work keeps the JVM alive,
     * and they end after a second idle, so the JVM can exit once all work is done.
     */
    private static final ThreadPoolExecutor POOL =
            new ThreadPoolExecutor(THREADS, THREADS, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    static {
        POOL.allowCoreThreadTimeOut(true);
    }

    public static TaskExecutor createTaskExecutor() {
        return (task, callback) -> POOL.execute(() -> run(task, callback));
    }

    /**
     * A callback that throws ends only its own worker thread; the pool starts another for the
     * next task.
     */
    private static void run(Task task, Callback callback) {
        Object result;
        try {
            result = task.call();
        } catch (Throwable throwable) {
            callback.onFailure(throwable);
            return;
        }
        callback.onSuccess(result);
    }
}
