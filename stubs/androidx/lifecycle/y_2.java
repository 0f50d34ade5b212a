package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for the remote-config library's builder of custom signals, not served under this name. */
public class y_2 {
    public final HashMap<String, String> a = new HashMap<>();
    public final int b;

    public y_2(int b) {
        this.b = b;
    }
}
