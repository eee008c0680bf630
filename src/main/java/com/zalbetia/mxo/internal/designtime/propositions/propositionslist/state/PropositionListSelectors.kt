/*
 * Derives the propositions list view data from ThunderheadState through a chain of selectors
 * rooted at propositionsListState. The raw list is sorted by name and then combined with the name
 * filter to give the displayed list. The selected proposition decides whether submitting is
 * enabled. A missing list state gives an empty list, a null filter and no selection.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

private val root: Selector<ThunderheadState, PropositionsListState?> =
    Selector { state ->
        state.propositionsListState
    }

/**
 * A null list state maps to an empty list, so downstream selectors always get a list.
 */
internal val selectPropositionsList: Selector<ThunderheadState, List<Proposition>> =
    createSafeSelector(root) { state ->
        state?.propositions ?: emptyList()
    }

val selectPropositionsListFilterByName: Selector<ThunderheadState, Name?> =
    createUnsafeSelector(root) { state ->
        state?.displayFilterByName
    }

internal val selectPropositionsListSelectedProposition: Selector<ThunderheadState, Proposition?> =
    createUnsafeSelector(root) { state ->
        state?.selectedProposition
    }

/**
 * Sorts by the name's value; propositions with a null name sort ahead of named ones.
 */
internal val propositionsListSorted =
    createSafeSelector(selectPropositionsList) { propositions ->
        propositions.sortedBy { it.name?.value }
    }

// Case-insensitive filter on the proposition name; the list is returned unchanged when there is no filter.
internal val propositionsListDisplay =
    createSafeSelector(propositionsListSorted, selectPropositionsListFilterByName) { propositions, byName ->
        when {
            propositions.isNullOrEmpty() || byName?.value.isNullOrEmpty() -> propositions

            else ->
                propositions
                    .filter {
                        // The first branch ensures byName has a non-empty value, so the !! cannot
                        // throw here; propositions without a name are dropped. For example, filter
                        // "sale" keeps "Summer SALE".
                        it.name
                            ?.value
                            ?.lowercase()
                            ?.contains(byName?.value?.lowercase()!!) ?: false
                    }.sortedBy { it.name?.value }
        }
    }

/**
 * True only when a proposition is selected and its id has a non-empty string form; no selection or
 * a null id gives false.
 */
val propositionsListSubmitEnabled =
    createSafeSelector(selectPropositionsListSelectedProposition) { propositionSelected ->
        propositionSelected?.id?.toString().isNullOrEmpty().not()
    }
