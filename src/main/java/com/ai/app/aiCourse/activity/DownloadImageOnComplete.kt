/*
 * Passes the path held in a shared mutable reference to a completion callback, reading it only
 * when invoked so any later assignment is seen.
 */
package com.ai.app.aiCourse.activity

import kotlin.jvm.internal.Ref

internal class DownloadImageOnComplete(private val onComplete: (String) -> Unit, private val savedFilePath: Ref.ObjectRef<String>) {
    operator fun invoke() {
        onComplete(savedFilePath.element)
    }
}
