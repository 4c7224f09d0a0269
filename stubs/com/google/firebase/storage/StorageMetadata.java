// Stands in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): StorageMetadata, the type the app's upload callback receives.
package com.google.firebase.storage;

public class StorageMetadata {
    /**
     * Carries no fields, unlike Firebase's metadata, which has a name, a size and a content type.
     */
    public StorageMetadata() { }
}
