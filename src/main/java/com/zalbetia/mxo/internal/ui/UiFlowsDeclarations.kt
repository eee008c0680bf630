/*
 * Turns view callbacks into cold flows of text edits, check-state changes and clicks. On a
 * non-null receiver, each function adds a listener when collection starts, sends each event with
 * trySend, and removes the listener when collection ends; a null receiver gives an empty flow.
 */
package com.zalbetia.mxo.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : TextView> T?.textChanges(): Flow<String?> =
    this?.let {
        callbackFlow {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                // Runs after the edit is applied, so it emits the full new text, or null if the
                // Editable is null.
                override fun afterTextChanged(s: Editable?) {
                    // trySend never suspends, so when the channel buffer is full the event is
                    // dropped instead of blocking the UI thread.
                    trySend(s?.toString())
                }
            }
            it.addTextChangedListener(watcher)

            awaitClose { it.removeTextChangedListener(watcher) }
        }
    } ?: emptyFlow()

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : CheckBox> T?.checkChanges(): Flow<Boolean> =
    this?.let {
        callbackFlow {
            // This replaces any listener already set, and awaitClose sets it to null, so only the
            // latest collector receives events.
            it.setOnCheckedChangeListener { _, isChecked ->
                trySend(isChecked)
            }

            awaitClose {
                it.setOnCheckedChangeListener(null)
            }
        }
    } ?: emptyFlow()

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : CompoundButton> T?.checkChanges(): Flow<Boolean> =
    this?.let {
        callbackFlow {
            it.setOnCheckedChangeListener { _, isChecked ->
                trySend(isChecked)
            }

            awaitClose {
                it.setOnCheckedChangeListener(null)
            }
        }
    } ?: emptyFlow()

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : View> T?.clicks(): Flow<Unit> = this?.let {
    callbackFlow {
        it.setOnClickListener {
            trySend(Unit)
        }

        awaitClose {
            // Clearing removes every click listener on the view, including one set by other code.
            it.setOnClickListener(null)
        }
    }
} ?: emptyFlow()
