/*
 * One write as received: its type code, document path, raw data and set options, e.g. type 3 for
 * SET on rooms/a.
 */
package firestoreplugin;

import java.util.Map;

public class WriteOperation {
    /** GET, UPDATE, SET, DELETE as ordinal + 1, 0 for none. */
    public final int type;
    public final String path;
    public final Map data;
    public final SetOptionsData options;

    public WriteOperation(int type, String path, Map data, SetOptionsData options) {
        this.type = type;
        this.path = path;
        this.data = data;
        this.options = options;
    }
}
