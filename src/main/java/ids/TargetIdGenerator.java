/*
 * Holds the next target id as a public counter starting at 2.
 */
package ids;

public class TargetIdGenerator {
    public int nextId = 2;
}
