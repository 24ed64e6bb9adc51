package pending;

/**
 * An item waiting to be sent, known by its name.
 */
public final class PendingItem {
    public final String name;

    public PendingItem(String name) {
        this.name = name;
    }
}
