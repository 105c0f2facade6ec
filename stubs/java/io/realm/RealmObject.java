// Stands in for the Realm database's RealmObject (io.realm), whose Android native library can't
// load on this JVM: the base class of every stored model.
package io.realm;

public abstract class RealmObject {
}
