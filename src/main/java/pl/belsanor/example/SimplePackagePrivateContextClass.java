package pl.belsanor.example;

/**
 * Package-private, so only pl.belsanor.example code can name it.
 */
class SimplePackagePrivateContextClass {
}
