/*
 * A HashMap from string keys to views, with nothing added.
 */
package collections;

import android.view.View;
import java.util.HashMap;

public class ElementMap extends HashMap<String, View> {
}
