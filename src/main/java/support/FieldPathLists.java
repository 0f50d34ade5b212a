/*
 * Turns lists of path segments into dotted field paths in the same order; [[a,b],[c]] becomes
 * ["a.b", "c"].
 */
package support;

import java.util.ArrayList;
import java.util.List;

public final class FieldPathLists {
    public static ArrayList<String> toFieldPaths(List<List<String>> segmentLists) {
        ArrayList<String> paths = new ArrayList<>();
        for (List<String> segments : segmentLists) {
            paths.add(String.join(".", segments));
        }
        return paths;
    }
}
