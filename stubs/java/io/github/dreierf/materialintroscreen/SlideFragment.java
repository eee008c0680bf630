/*
 * Stand-in for material-intro-screen's SlideFragment (io.github.dreierf.materialintroscreen), not the
 * real library: no registry this build reaches serves it. A slide of MaterialIntroActivity; subclasses
 * give its view.
 */
package io.github.dreierf.materialintroscreen;

import androidx.fragment.app.Fragment;

public class SlideFragment extends Fragment {
}
