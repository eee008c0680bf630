/*
 * Chooses how tracking hooks into a view from the short type name in its view information, so each
 * widget kind reports its own selection or click event. List and grid types get item click
 * listeners, spinners item selection, tab, rating, radio group, navigation and recycler types
 * their matching listeners, and any other name a plain click listener. Menu short names are
 * handled differently: NMV and AMIV forward to their parent element, and AMV picks between a
 * window menu callback and a menu item listener from the view's class and the activity type.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;

import com.zalbetia.mxo.internal.legacy.highlight.ActionBarFinder;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

public abstract class OneListenerFactory {

    public static void setTrackedListener(ElementItem elementItem, Activity activity) {
        final String shortName = elementItem.getViewInformation().getShortName();

        // Switching on a null short name throws NullPointerException; an unlisted name falls to
        // the plain click listener in default.
        switch (shortName) {
            case "LV":
            case "GV":
            case "ALV":
            case "STAV":
                OneOnItemClickListener.setOneOnItemClickListener(elementItem);
                break;
            case "SP":
            case "ACS":
                OneOnItemSelectedListener.setOneOnItemSelectedListener(elementItem);
                break;
            case "TAL":
                OneOnTabSelectedListener.setOneOnTabSelectedListener(elementItem);
                break;
            case "FTH":
            case "TH":
                OneOnTabChangeListener.setOneOnTabChangeListener(elementItem);
                break;
            case "RB":
            case "ACRB":
                OneOnRatingChangeListener.setOneOnRatingChangeListener(elementItem);
                break;
            case "RG":
                OneOnCheckedChangeListener.setOneOnCheckedChangeListener(elementItem);
                break;
            case "NV":
                OneOnNavigationItemSelectedListener.setOneOnNavigationItemSelectedListener(elementItem);
                break;
            case "RV":
            case "HGV":
            case "VGV":
                OneRecyclerOnItemTouchListener.setOneOnItemTouchListener(elementItem);
                break;
            case "ELV":
                OneOnChildClickListener.setOneOnChildClickListener(elementItem);
                // Expandable lists get both child and group listeners, so clicks at either level
                // are tracked.
                OneOnGroupClickListener.setOneOnGroupClickListener(elementItem);
                break;
            case "NMV":
                // Tracking moves to the parent element, repeating up the tree while parents are
                // also NMV or AMIV; with no parent nothing is attached.
                if (elementItem.getParentElement() != null)
                    setTrackedListener(elementItem.getParentElement(), activity);
                break;
            case "STCV":
                OneScrollingTabContainerClickListener.setOneOnClickListener(elementItem);
                break;
            case "AMV":
                // instanceof also accepts subclasses of the AndroidX ActionMenuView.
                if (elementItem.getElementView() instanceof ActionMenuView) {
                    // When ActionBarFinder reports the activity's action bar as coming from the
                    // package, the callback is installed on the activity window; otherwise the
                    // AppCompat path is used, which still checks that ActionMenuItemView can be
                    // loaded.
                    if (ActionBarFinder.isActionBarFromPackage(activity)) {
                        OneOnMenuItemClickCallback.setOneOnMenuItemClickCallback(elementItem, activity.getWindow());
                    } else {
                        AppCompatSaveOneSupportMenuClickListener.setSupportOnMenuItemClickListener(elementItem);
                    }
                } else if (elementItem.getElementView().getClass().getSimpleName().equals("ActionMenuView")) {
                    // An AppCompatActivity gets the menu item click listener; any other activity
                    // gets the window callback.
                    if (activity instanceof AppCompatActivity) {
                        OneOnMenuItemClickListener.setOneOnMenuItemClickListener(elementItem);
                    } else {
                        OneOnMenuItemClickCallback.setOneOnMenuItemClickCallback(elementItem, activity.getWindow());
                    }
                }
                break;
            case "AMIV":
                if (elementItem.getParentElement() != null)
                    setTrackedListener(elementItem.getParentElement(), activity);
                break;
            default:
                OneOnClickListener.setOneClickListener(elementItem);
        }
    }
}
