// Stands in for the Realm database's RealmResults (io.realm), whose Android native library can't
// load on this JVM: the objects a query found, which can be deleted from the store.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Returns true when something was deleted. */
    public boolean deleteAllFromRealm() {
        synchronized (realm.store) {
            // No write transaction needed here; Realm throws.
            return !isEmpty() && realm.table(get(0).getClass()).removeAll(this);
        }
    }
}
