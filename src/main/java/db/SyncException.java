package db;

/**
 * The database could not be reached for a pending item.
 */
public final class SyncException extends Exception {
    public SyncException(Throwable cause) {
        super(cause);
    }
}
