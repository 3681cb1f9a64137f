/*
 * Notified when a placeholder or a loaded image has been put into a view.
 */
package app.thumbnail;

public interface LoadListener {
    void onSuc();
}
