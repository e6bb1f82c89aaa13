/*
 * Multiplies the integers 1 through 1000000 by splitting the range in halves recursively. Each
 * half is submitted as a new FactorialComputer to an executor from TaskExecutorFactory, together
 * with a ResultCollectingCallback for the same bounds. Ranges of at most 25 numbers are multiplied
 * directly and return the product. Larger ranges return 0 and hand their work to the two
 * sub-tasks. The callbacks skip 0 results and multiply every nonzero partial product into the
 * shared static currentResult. main runs the top-level task by calling it directly rather than
 * through an executor.
 */
package pl.belsanor.example;

import pl.uj.edu.userlib.Callback;
import pl.uj.edu.userlib.Task;
import pl.uj.edu.userlib.TaskExecutor;
import pl.uj.edu.userlib.TaskExecutorFactory;

public class ExemplaryFactorialMain {

    /**
     * Starts at 1, the multiplicative identity, so the first nonzero partial result becomes the
     * accumulated value unchanged.
     */
    private static long currentResult = 1;

    public static void main(String[] s) {

        FactorialComputer factorialComputer = new FactorialComputer(1, 1000000);
        factorialComputer.call();
    }

    private static class FactorialComputer implements Task {

        private final int end;

        private final int begin;

        public FactorialComputer(int begin, int end) {
            this.begin = begin;
            this.end = end;
        }

        @Override
        public Object call() {

            // Leaf case: a range such as [1, 25] holds 25 numbers and is multiplied in place.
            // Math.multiplyExact throws ArithmeticException rather than wrapping on overflow.
            if (end - begin + 1 <= 25) {
                long partialFactorial = begin;
                for (int j = begin + 1; j <= end; j++) {
                    partialFactorial = Math.multiplyExact(partialFactorial, j);
                }
                return partialFactorial;
            }

            System.out.println("Executing partition");
            TaskExecutor taskExecutor = TaskExecutorFactory.createTaskExecutor();

            // Adds half the width to begin, so [1, 1000000] gives mid 1 + 999999/2 = 500000 and
            // splits into [1, 500000] and [500001, 1000000].
            int mid = begin + (end - begin) / 2;

            taskExecutor.doAsync(new FactorialComputer(begin, mid),
                    new ResultCollectingCallback(begin, mid));
            taskExecutor.doAsync(new FactorialComputer(mid + 1, end), new ResultCollectingCallback(mid + 1, end));

            // 0 marks a partitioned range whose result arrives through the callbacks
            return 0L;

        }

        private static class ResultCollectingCallback implements Callback {

            private final int begin;
            private final int end;

            public ResultCollectingCallback(int begin, int end) {
                this.begin = begin;
                this.end = end;
            }

            @Override
            public void onSuccess(Object o) {

                long partialResult = (Long) o;

                // A zero result comes only from a partitioned range, so skipping it keeps the
                // accumulator from being zeroed.
                if (partialResult == 0) {
                    return;
                }

                System.out.println("Partial result for range [" + begin + ", " + end + "] is " + partialResult);
                currentResult = currentResult * partialResult;
                System.out.println("currentResult is " + currentResult);
            }

            @Override
            public void onFailure(Throwable throwable) {
                System.out.println("Failure during computation: "
                        + throwable.getClass().getSimpleName()
                        + " : "
                        + throwable.getMessage());
            }
        }

    }


}
