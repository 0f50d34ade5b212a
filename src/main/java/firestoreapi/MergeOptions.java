package firestoreapi;

/** fields: the fields to write, null for all the fields given. */
public record MergeOptions(boolean merge, java.util.List<String> fields) {
    public static final MergeOptions OVERWRITE = new MergeOptions(false, null);
    public static final MergeOptions MERGE = new MergeOptions(true, null);

    public static MergeOptions mergeFieldPaths(java.util.List<String> fieldPaths) {
        return new MergeOptions(true, fieldPaths);
    }
}
