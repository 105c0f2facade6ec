// Stands in for the Realm database's RealmQuery (io.realm), whose Android native library can't
// load on this JVM: filters one model class of the in-memory store by field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();
    private String sortField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        conditions.add(new Object[]{field, value});
        return this;
    }

    /** Ascending by the field; equal values keep the order they were stored in. */
    public RealmQuery<E> sort(String field) {
        sortField = field;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // A snapshot; Realm's results update live as the store changes.
        RealmResults<E> results = new RealmResults<>(realm);
        synchronized (realm.store) {
            for (RealmObject object : realm.table(clazz)) {
                boolean matches = true;
                for (Object[] condition : conditions) {
                    // A wrong field name fails here, not at equalTo as in Realm.
                    matches &= Objects.equals(value(object, (String) condition[0]), condition[1]);
                }
                if (matches) {
                    results.add((E) object);
                }
            }
        }
        if (sortField != null) {
            results.sort((a, b) -> ((Comparable<Object>) value(a, sortField)).compareTo(value(b, sortField)));
        }
        return results;
    }

    public E findFirst() {
        List<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private static Object value(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + name, e);
        }
    }
}
