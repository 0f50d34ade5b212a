/*
 * Empty marker interface implemented by plugin types such as MessagingBridge.
 */
package pluginsupport;

public interface AppPlugin {
}
