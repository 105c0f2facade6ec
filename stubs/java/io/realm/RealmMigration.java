// Stands in for the Realm database's RealmMigration (io.realm), whose Android native library can't
// load on this JVM. The in-memory store never holds an older schema, so nothing calls migrate.
package io.realm;

/**
 * Declares no migrate method, unlike Realm's.
 */
public interface RealmMigration {
}
