package com.OBRERIO.traderonline.util;

import io.realm.RealmMigration;

/**
 * The local store's schema migration. Every instance is equal, so two configurations built for
 * the same file agree.
 */
public class Migration implements RealmMigration {

    public static final long DATABASE_VERSION = 1;

    @Override
    public boolean equals(Object o) {
        return o instanceof Migration;
    }

    @Override
    public int hashCode() {
        // Constant hash, so hashCode agrees with equals, which treats all instances as equal.
        return Migration.class.hashCode();
    }
}
