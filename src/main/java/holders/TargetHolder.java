/*
 * Mutable pair of a target id and its target record.
 */
package holders;

public class TargetHolder {
    public int targetId;
    public localstore.TargetRecord targetData;
}
