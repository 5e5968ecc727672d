/*
 * Stand-in for Anko's org.jetbrains.anko.internals.AnkoInternals (Anko is served by no registry
 * here). Only internalStartActivity is called: it starts the activity with the pairs as Intent
 * extras, as Anko's fillIntentArguments does.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity,
                                             Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> pair : params) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            // Boxed numbers, booleans and strings are Serializable; Bundle.getInt etc. read them back.
            if (value == null || value instanceof Serializable) intent.putExtra(key, (Serializable) value);
            else if (value instanceof CharSequence) intent.putExtra(key, (CharSequence) value);
            else if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
            else throw new IllegalArgumentException(
                        "Intent extra " + key + " has wrong type " + value.getClass().getName());
        }
        ctx.startActivity(intent);
    }
}
