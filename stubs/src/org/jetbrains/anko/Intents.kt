/*
 * Stand-in for Anko's Intents.kt (org.jetbrains.anko), served by no registry here. Only
 * Context.startActivity<T>(pairs) is called: it starts T with the pairs as Intent extras.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)
