/*
 * The three index manager actions a request may name.
 */
package firestoreplugin;

public enum IndexManagerRequest {
    ENABLE_INDEX_AUTO_CREATION, DISABLE_INDEX_AUTO_CREATION, DELETE_ALL_INDEXES
}
