// Stand-in for Realm's @PrimaryKey (see io/realm/RealmObject.kt): marks the field that identifies an object.
package io.realm.annotations

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
