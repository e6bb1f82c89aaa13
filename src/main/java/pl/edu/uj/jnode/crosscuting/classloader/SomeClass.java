/*
 * Declares an empty public class with no fields or methods.
 */
package pl.edu.uj.jnode.crosscuting.classloader;

public class SomeClass {
}
