// Stands in for the Realm database's RealmConfiguration (io.realm), whose Android native library
// can't load on this JVM: names the store file, its schema version and migration.
package io.realm;

import java.util.Objects;

public class RealmConfiguration {

    final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RealmConfiguration)) {
            return false;
        }
        RealmConfiguration other = (RealmConfiguration) o;
        return name.equals(other.name) && schemaVersion == other.schemaVersion
                && Objects.equals(migration, other.migration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, schemaVersion, migration);
    }

    public static class Builder {
        /**
         * The file name is fixed here, while the real Builder also starts from "default.realm" but
         * lets name(String) change it.
         */
        private final String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
