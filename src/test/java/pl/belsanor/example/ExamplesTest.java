/*
 * Redirects System.out into an in-memory buffer around each test, runs an example program's main,
 * and checks what its callbacks print. That output is written from pool threads after main
 * returns, so each test first polls the buffer with waitFor until its last expected text appears,
 * then asserts on the whole text or on substring counts.
 */
package pl.belsanor.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs both example programs and waits, at most a minute, for what their callbacks print.
 */
public class ExamplesTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private PrintStream originalOut;

    @Before
    public void captureOut() {
        originalOut = System.out;
        // Autoflush makes each line a worker thread prints reach the buffer at once.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut() {
        System.setOut(originalOut);
    }

    @Test
    public void exemplaryMainPrintsSixNullContexts() throws Exception {
        ExemplaryMain.main(new String[0]);
        // Waits for the line expected last; the assertion below also requires all six lines in
        // exactly this order.
        waitFor(() -> out.toString().contains("injectedSimplePrivateContext:"));

        String n = System.lineSeparator();
        assertEquals("injectedSimpleContext:null" + n + "nonInjectedSimpleContext:null" + n
                + "injectedSimplePackagePrivateContext:null" + n + "injectedSimpleStaticPrivateContext:null" + n
                + "injectedSimpleStaticPublicContext:null" + n + "injectedSimplePrivateContext:null" + n,
                out.toString());
    }

    @Test
    public void exemplaryFactorialMainReportsEveryRangeAndOverflowsAsFailures() throws Exception {
        ExemplaryFactorialMain.main(new String[0]);
        // The expected counts are 1 partial result plus 65535 failures, so this sum reaching 65536
        // means all output has arrived.
        waitFor(() -> count("Partial result for range") + count("Failure during computation") == 65536);

        // Only [1, 16] fits in a long; [17, 31] is about 3.9e20.
        assertEquals(1, count("Partial result for range [1, 16] is 20922789888000"));
        assertEquals(1, count("currentResult is 20922789888000"));
        assertEquals(65535, count("Failure during computation: ArithmeticException : long overflow"));
    }

    private int count(String line) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "xAx"
        // split on "x" gives three pieces, hence two matches.
        return out.toString().split(Pattern.quote(line), -1).length - 1;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
    }
}
