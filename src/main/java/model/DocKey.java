/*
 * Identifies a document by its path string; as a record, two keys are equal when their paths are.
 */
package model;

public record DocKey(String path) {
}
