/*
 * Plugin type with no members of its own, usable anywhere an AppPlugin is expected.
 */
package messagingplugin;

public class MessagingBridge implements pluginsupport.AppPlugin {
}
