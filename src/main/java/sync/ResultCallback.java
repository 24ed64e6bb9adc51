package sync;

import pending.PendingItem;

/**
 * Takes an item's outcome: its attempt number, and whether it was sent.
 */
public interface ResultCallback {
    void schedule(PendingItem item, int attempt, boolean sent);
}
