/*
 * A query target with its id, sequence number and purpose.
 */
package localstore;

public record TargetRecord(firestorecore.QueryTarget target, int targetId, long sequenceNumber, TargetPurpose purpose) {
}
