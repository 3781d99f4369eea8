package app.core;

import com.tencent.wcdb.core.Database;
import com.tencent.wcdb.core.HandleORMOperation;

/**
 * Holds the app's one database, which MainApplication opens; the holder itself runs the ORM
 * operations on it, so callers use INSTANCE as their handle.
 */
public final class DatabaseHolder extends HandleORMOperation {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();

    private Database database;

    /**
     * Must run before any ORM call through INSTANCE; until then getDatabase returns null.
     */
    public void setDatabase(Database database) {
        this.database = database;
    }

    @Override
    public Database getDatabase() {
        return database;
    }
}
