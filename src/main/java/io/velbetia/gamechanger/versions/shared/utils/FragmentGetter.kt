/*
 * Creates fragment instances from companion functions, so callers call them on the class without
 * creating a FragmentGetter. Each function constructs a new object and returns it as the base
 * Fragment type, so callers need not refer to the concrete classes. No state is kept between
 * calls.
 */
package io.velbetia.gamechanger.versions.shared.utils

import androidx.fragment.app.Fragment
import io.velbetia.gamechanger.versions.av.fragments.AV_MenuFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.matches.FixturesFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.matches.TablesFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.NewsTvFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.NewsTvTabsFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.SquadFragment

class FragmentGetter {

    companion object {

        /**
         * Every call creates a fresh instance, so callers never get back a fragment they already
         * hold.
         */
        fun getFixturesFragment() : Fragment {
            return FixturesFragment()
        }

        fun getTableFragment() : Fragment {
            return TablesFragment()
        }

        fun getSquadFragment() : Fragment {
            return SquadFragment()
        }

        /**
         * Unlike the other getters, this one builds a fragment from the av package instead of the
         * gamechanger package.
         */
        fun getMenuFragment() : Fragment {
            return AV_MenuFragment()
        }

        fun getNewsTvFragment() : Fragment {
            return NewsTvFragment()
        }

        fun getNewsTvTabsFragment() : Fragment {
            return NewsTvTabsFragment()
        }

    }
}
