/*
 * Callback whose onSuccess and onFailure both throw RuntimeException, so its invoker gets an
 * unchecked exception either way.
 */
package pl.belsanor.example;

import pl.uj.edu.userlib.Callback;

public class MyCallback implements Callback {
    public void onSuccess(Object o) {
        throw new RuntimeException("RuntimeException in onSuccess:)");
    }

    public void onFailure(Throwable throwable) {
        throw new RuntimeException("RuntimeException in onFailure:)");
    }
}
