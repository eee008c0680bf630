/*
 * The view model picks one subclass for each option, and MotmOptionsFragment draws the row and
 * wires its click by that subclass.
 */
package com.cysanix.fs.motm.ui.options

/**
 * How one player shows in a team's list: to vote for (index is the option's place among all the
 * match's options), with the live share of votes after the user's vote, or with the final share.
 */
sealed class MotmOptionViewState(val name: String)

/**
 * Only this state gets a click handler in the fragment.
 */
class MotmOptionPreVoteViewState(name: String, val index: Int) : MotmOptionViewState(name)

class MotmOptionLiveResultViewState(name: String, val percentage: Int, val votedFor: Boolean) : MotmOptionViewState(name)

class MotmOptionResultViewState(name: String, val percentage: Int, val winner: Boolean) : MotmOptionViewState(name)
