package com.zalbetia.mxo.internal.ui.components.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.components.UiComponent

import java.util.Deque

/**
 * The UI component for managing actual navigation of the fragments with [NavigationDirection] data received
 * from NavigationPresenter.
 */
abstract class UiComponentNavigation : Fragment(), UiComponent {

    /**
     * Navigate to the fragment with requested data depending on the comparison to the current back stack.
     */
    fun navigate(stack: Deque<NavigationDirection>) {
        // An empty stack leaves the current back stack untouched; it never pops everything.
        if (stack.isEmpty()) return

        // The navigation stack size is compared with the back stack size: equal replaces the top,
        // larger adds one entry, smaller pops the difference.
        if (stack.size == childFragmentManager.backStackEntryCount) {
            // Do the fragment replacement when the stack and the back stack have the same size
            val navigationDirection = stack.peek()
            // Only the top of the stack is used; deeper entries are assumed to match existing back
            // stack entries.
            if (navigationDirection != null) {
                // The top entry is popped first so that the replacement takes its place.
                childFragmentManager.popBackStackImmediate()
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.th_component_navigation_container,
                    navigationDirection.fragment,
                    navigationDirection.arguments,
                    navigationDirection.tag
                )
                // Adding to the back stack keeps its size in step with the navigation stack, so
                // the next size comparison stays valid.
                transaction.addToBackStack(navigationDirection.tag)
                transaction.setReorderingAllowed(true)
                transaction.commit()
            }
        } else if (stack.size > childFragmentManager.backStackEntryCount) {
            // Add a new fragment on top of the current when the stack size is bigger than the back stack
            val navigationDirection = stack.peek()
            if (navigationDirection != null) {
                val titleId = navigationDirection.titleId
                val activity = activity as? AppCompatActivity

                // Int.MIN_VALUE as the title id hides the action bar; null or any other value
                // shows it.
                if (titleId == null || titleId != Int.MIN_VALUE) {
                    activity?.supportActionBar?.show()
                } else {
                    activity?.supportActionBar?.hide()
                }

                val transaction = childFragmentManager.beginTransaction()
                transaction.add(
                    R.id.th_component_navigation_container,
                    navigationDirection.fragment,
                    navigationDirection.arguments,
                    navigationDirection.tag
                )
                transaction.addToBackStack(navigationDirection.tag)
                transaction.setReorderingAllowed(true)
                transaction.commit()
            }
        } else {
            // Remove fragments from the back stack in case the stack size is smaller than the back stack size
            val countFragmentToPop = childFragmentManager.backStackEntryCount - stack.size
            // Pops run immediately so that the visibility check below sees the resulting fragment
            // set. For example, with 4 entries and a stack of 2, two pops run.
            for (i in 0 until countFragmentToPop) {
                childFragmentManager.popBackStackImmediate()
            }

            // Notify the current fragment that the navigation has been completed
            childFragmentManager.fragments.forEach {
                // Only visible fragments are notified, so fragments hidden below the top are
                // skipped.
                if (it.isVisible && it is UIComponentNavigationEventReceiver) {
                    it.onNavigateBackCompleted()
                }
            }
        }
    }
}
