/*
 * Value pairing a plugin with an associated object; record equality compares both parts.
 */
package pluginsupport;

public record PairedCallback(AppPlugin plugin, Object value) {
}
