// Stands in for Google Analytics for Firebase's Kotlin extension (com.google.firebase:firebase-analytics, BoM >= 32.5).
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
