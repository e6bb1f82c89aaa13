/*
 * Task whose call always throws a checked Exception instead of returning.
 */
package pl.belsanor.example;

import pl.uj.edu.userlib.Task;

public class MyTask implements Task {
    public Object call() throws Exception {
        throw new Exception("Exception in task");
    }
}
