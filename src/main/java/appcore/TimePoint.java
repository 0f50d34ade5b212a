/*
 * Record wrapping a single java.util.Date value as a point in time.
 */
package appcore;

public record TimePoint(java.util.Date date) {
}
