/*
 * Checks the executor's two error paths. Outcomes are collected through a callback that puts every
 * result or throwable into a blocking queue, so the test thread can wait with a timeout. One test
 * checks that a task's exception reaches onFailure; the other catches a callback's exception
 * through the default uncaught-exception handler, then confirms the next task is still delivered.
 */
package pl.belsanor.example;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import pl.uj.edu.userlib.Callback;
import pl.uj.edu.userlib.TaskExecutor;
import pl.uj.edu.userlib.TaskExecutorFactory;

/**
 * The executor's error paths: a failing task and a throwing callback.
 */
public class TaskExecutorErrorTest {

    private final TaskExecutor taskExecutor = TaskExecutorFactory.createTaskExecutor();

    private final BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();

    private final Callback recordingCallback = new Callback() {
        @Override
        public void onSuccess(Object o) {
            outcomes.add(o);
        }

        @Override
        public void onFailure(Throwable throwable) {
            outcomes.add(throwable);
        }
    };

    @Test
    public void failingTaskReachesOnFailureWithItsException() throws Exception {
        taskExecutor.doAsync(new MyTask(), recordingCallback);

        Object outcome = outcomes.poll(1, TimeUnit.MINUTES);
        // Compares exact classes, so a subclass of Exception would fail.
        assertEquals(Exception.class, outcome.getClass());
        assertEquals("Exception in task", ((Exception) outcome).getMessage());
    }

    @Test
    public void throwingCallbackLosesOnlyItsOwnDelivery() throws Exception {
        BlockingQueue<Throwable> uncaught = new LinkedBlockingQueue<>();
        Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The callback's exception escapes run on a pool thread, so it surfaces only through this
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> uncaught.add(throwable));
        try {
            taskExecutor.doAsync(() -> 1, new MyCallback());
            assertEquals("RuntimeException in onSuccess:)", uncaught.poll(1, TimeUnit.MINUTES).getMessage());

            taskExecutor.doAsync(() -> 2, recordingCallback);
            assertEquals(2, outcomes.poll(1, TimeUnit.MINUTES));
        } finally {
            // Restored in finally so a failed assertion does not leave the recording handler
            // installed.
            Thread.setDefaultUncaughtExceptionHandler(originalHandler);
        }
    }
}
