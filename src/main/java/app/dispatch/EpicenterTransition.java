/*
 * Writes a view's screen bounds into a rect; e.g. location (10, 20) and size 30 by 40 gives (10,
 * 20, 40, 60).
 */
package app.dispatch;

import android.graphics.Rect;
import android.view.View;

public class EpicenterTransition {
    public static void readBounds(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
