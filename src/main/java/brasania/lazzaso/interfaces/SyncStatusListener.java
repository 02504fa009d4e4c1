/*
 * Callback contract through which a sync reports its status as an integer code.
 */
package brasania.lazzaso.interfaces;

public interface SyncStatusListener {
    void onSyncStatusChanged(int code);
}
