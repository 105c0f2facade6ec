// Stands in for the Realm database (io.realm), whose Android native library can't load on this
// JVM: one in-memory store per configuration file name in the app's files directory (given to
// init), shared by every instance opened on it.
// As in Realm, a file that is open can't be opened with a configuration that is not equal.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static String directory = "";

    final Store store;

    static class Store {
        final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        RealmConfiguration configuration;
        int open;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        directory = context.getFilesDir().getPath();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.computeIfAbsent(directory + "/" + configuration.name, name -> new Store());
            if (store.open > 0 && !configuration.equals(store.configuration)) {
                throw new IllegalArgumentException("Configurations cannot be different if used to open the same file.");
            }
            store.configuration = configuration;
            store.open++;
            return new Realm(store);
        }
    }

    /**
     * No rollback here: changes made before an exception stay, unlike Realm, which cancels the
     * transaction.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /**
     * Works outside a transaction here; Realm throws.
     */
    public void insert(RealmObject object) {
        synchronized (store) {
            table(object.getClass()).add(object);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    List<RealmObject> table(Class<?> clazz) {
        return store.tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    @Override
    public void close() {
        synchronized (STORES) {
            store.open--;
        }
    }
}
