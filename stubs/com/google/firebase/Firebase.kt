// Stands in for Firebase common (com.google.firebase:firebase-common): the `Firebase` entry object the KTX extensions hang on.
package com.google.firebase

object Firebase
