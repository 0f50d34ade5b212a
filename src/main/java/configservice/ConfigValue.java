/*
 * A config value's text, with remote true when it came from activated values.
 */
package configservice;

public record ConfigValue(String text, boolean remote) {
}
