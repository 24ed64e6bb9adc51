package db;

/**
 * Where a sync job's database work runs.
 */
public interface DbSource {
}
