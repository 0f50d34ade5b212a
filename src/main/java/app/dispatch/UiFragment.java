/*
 * Declares no members, so a fragment carries no state of its own.
 */
package app.dispatch;

public class UiFragment {
}
