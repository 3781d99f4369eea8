package app.core;

import com.tencent.wcdb.core.Database;

/** The app's one database, opened by MainApplication. */
public final class DatabaseHolder {
    public static Database INSTANCE;
}
