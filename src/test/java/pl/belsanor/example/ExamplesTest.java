package pl.belsanor.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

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
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut() {
        System.setOut(originalOut);
    }

    @Test
    public void exemplaryMainPrintsSixNullContexts() throws Exception {
        ExemplaryMain.main(new String[0]);
        waitFor(() -> out.toString().contains("injectedSimplePrivateContext:"));

        String n = System.lineSeparator();
        assertEquals("injectedSimpleContext:null" + n + "nonInjectedSimpleContext:null" + n
                + "injectedSimplePackagePrivateContext:null" + n + "injectedSimpleStaticPrivateContext:null" + n
                + "injectedSimpleStaticPublicContext:null" + n + "injectedSimplePrivateContext:null" + n,
                out.toString());
    }

    @Test
    public void exemplaryFactorialMainReportsEveryRange() throws Exception {
        ExemplaryFactorialMain.main(new String[0]);
        waitFor(() -> out.toString().split("Partial result for range", -1).length - 1 == 65536);

        String printed = out.toString();
        assertTrue(printed.contains("Partial result for range [1, 16] is 20922789888000"));
        assertFalse(printed.contains("Failure during computation"));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
    }
}
