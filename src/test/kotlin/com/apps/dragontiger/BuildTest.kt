/*
 * Runs two checks without a backend. The first confirms the launcher opens the login form with its
 * fields and buttons. The second compares every field of the generated R classes with the id that
 * the resource table reports for that name.
 */
package com.apps.dragontiger

import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensTheLoginForm() {
        val activity = StandIn.launcher()

        assertEquals(LoginActivity::class.java, activity.javaClass)
        assertNotNull(activity.findViewById<EditText>(R.id.etMobile))
        assertNotNull(activity.findViewById<EditText>(R.id.etPassword))
        assertEquals("Login", activity.findViewById<TextView>(R.id.btnLogin).text.toString())
        assertNotNull(activity.findViewById<TextView>(R.id.btnRegister))
    }

    @Test
    fun checkedInIdsAreTheResourceTableIds() {
        var checked = 0
        for (type in R::class.java.declaredClasses) {
            for (field in type.declaredFields) {
                // Style resources use dots, while R fields use underscores; for example, the field
                // Theme_App is looked up as "Theme.App".
                val name = if (type.simpleName == "style") field.name.replace('_', '.') else field.name
                val id = context.resources.getIdentifier(name, type.simpleName, context.packageName)
                // getIdentifier returns 0 for names with no resource of that type, so those fields
                // are skipped.
                if (id != 0) {
                    assertEquals("${type.simpleName}/$name", field.getInt(null), id)
                    checked++
                }
            }
        }
        // This guards against the loop passing only because almost nothing matched.
        assertTrue(checked > 100)
    }
}
