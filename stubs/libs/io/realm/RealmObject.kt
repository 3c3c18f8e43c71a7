// Stand-in for Realm's RealmObject (io.realm:realm-android-library). Realm needs its Gradle bytecode
// transformer and Android native libraries, which can't run under Robolectric; objects here are plain
// objects kept by the in-memory Realm of this folder.
package io.realm

abstract class RealmObject
