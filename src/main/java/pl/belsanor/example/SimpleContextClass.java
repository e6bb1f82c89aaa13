/*
 * Empty public class, used as a field type in ExemplaryMain's callback.
 */
package pl.belsanor.example;

public class SimpleContextClass {
}
