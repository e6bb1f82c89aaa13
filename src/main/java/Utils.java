/**
 * Declares a private helper that sleeps the current thread and rethrows interruption as an
 * unchecked exception.
 */
public class Utils {

    private static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
