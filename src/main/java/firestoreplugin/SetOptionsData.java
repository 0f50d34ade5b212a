/*
 * Set options as received: a merge flag and merge field paths, each path a list of strings, either
 * possibly null.
 */
package firestoreplugin;

import java.util.List;

public class SetOptionsData {
    public final Boolean merge;
    public final List<List<String>> mergeFields;

    public SetOptionsData(Boolean merge, List<List<String>> mergeFields) {
        this.merge = merge;
        this.mergeFields = mergeFields;
    }
}
