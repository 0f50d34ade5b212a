/*
 * Why a target is kept; LISTEN is the only purpose.
 */
package localstore;

public enum TargetPurpose {
    LISTEN
}
