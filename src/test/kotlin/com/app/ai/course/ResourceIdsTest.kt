/*
 * Reflection test that compares each hand-written id field with the field of the same name in the
 * linked R under com.app.ai.course.
 */
package com.app.ai.course

import com.ai.app.lib_cmn_android_v2.Resources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The hand-written id classes keep their numbers: aapt's R gives every pinned name the same id. */
class ResourceIdsTest {

    @Test
    fun handWrittenIdsMatchTheLinkedResources() {
        var checked = 0
        // Each nested type, such as id, must exist in the linked R, or Class.forName throws.
        for (owner in listOf(com.ai.app.lib_main_android_v2.R::class.java, Resources::class.java, R_2::class.java)) {
            for (type in owner.declaredClasses) {
                val linked = Class.forName("com.app.ai.course.R$" + type.simpleName)
                for (field in type.declaredFields) {
                    assertEquals("${owner.simpleName}.${type.simpleName}.${field.name}",
                        linked.getField(field.name).getInt(null), field.getInt(null))
                    checked++
                }
            }
        }
        // A floor on the count, so the test cannot pass with an empty or shrunken set of fields.
        assertTrue(checked >= 494)
    }
}
