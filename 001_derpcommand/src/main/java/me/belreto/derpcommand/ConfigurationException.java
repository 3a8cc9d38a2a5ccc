/*
 * Unchecked exception type that declares no fields, message or constructors.
 */
package me.belreto.derpcommand;

public final class ConfigurationException extends RuntimeException {
}
