/*
 * Submits one SimpleTask with a SimpleCallback to an executor from TaskExecutorFactory. The task
 * returns 0, and the callback ignores that value. Instead, the callback prints six fields whose
 * declared types differ in access and nesting: a public top-level class, a package-private
 * top-level class, two private static nested classes and a private non-static inner class. No code
 * in this class assigns those fields, so each prints null unless something outside it sets them.
 */
package pl.belsanor.example;

import pl.uj.edu.userlib.Callback;
import pl.uj.edu.userlib.Task;
import pl.uj.edu.userlib.TaskExecutor;
import pl.uj.edu.userlib.TaskExecutorFactory;

public class ExemplaryMain {

    public static void main(String[] s) {

        TaskExecutor taskExecutor = TaskExecutorFactory.createTaskExecutor();

        SimpleTask simpleTask = new SimpleTask();

        SimpleTask.SimpleCallback callback = new SimpleTask.SimpleCallback();

        taskExecutor.doAsync(simpleTask, callback);
    }

    private static class SimpleTask implements Task {
        @Override
        public Object call() {


            // Autoboxes to Integer 0, which onSuccess never reads.
            return 0;
        }

        private static class SimpleCallback implements Callback {

            /**
             * Nothing in this class assigns this field or the five fields below, so their printed
             * values show only what was set from outside it.
             */
            private SimpleContextClass injectedSimpleContext;
            private SimpleContextClass nonInjectedSimpleContext;
            private SimplePackagePrivateContextClass injectedSimplePackagePrivateContext;
            private SimpleStaticPrivateContextClass injectedSimpleStaticPrivateContext;
            private SimpleStaticPublicContextClass injectedSimpleStaticPublicContext;
            private SimplePrivateContextClass injectedSimplePrivateContext;

            @Override
            public void onSuccess(Object o) {
                System.out.println("injectedSimpleContext:" + injectedSimpleContext);
                System.out.println("nonInjectedSimpleContext:" + nonInjectedSimpleContext);
                System.out.println("injectedSimplePackagePrivateContext:" + injectedSimplePackagePrivateContext);

                System.out.println("injectedSimpleStaticPrivateContext:" + injectedSimpleStaticPrivateContext);
                System.out.println("injectedSimpleStaticPublicContext:" + injectedSimpleStaticPublicContext);
                System.out.println("injectedSimplePrivateContext:" + injectedSimplePrivateContext);
            }

            @Override
            public void onFailure(Throwable throwable) {
                System.out.println("Failure during computation");
            }
        }
    }

    private static class SimpleStaticPrivateContextClass {

    }

    /**
     * Declared private static despite its name, so it has the same access as the class above.
     */
    private static class SimpleStaticPublicContextClass {

    }

    /**
     * A non-static inner class, so any instance needs an enclosing ExemplaryMain instance.
     */
    private class SimplePrivateContextClass {

    }
}
