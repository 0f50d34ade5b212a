/*
 * Record wrapping one parsed bundle element as a JSON object.
 */
package bundle;

public record BundleElement(org.json.JSONObject json) {
}
