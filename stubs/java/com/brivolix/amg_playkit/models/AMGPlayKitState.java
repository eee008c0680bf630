// Stand-in for the Brivolix AMG PlayKit (com.brivolix.amg_playkit), not the real SDK: it plays nothing.
package com.brivolix.amg_playkit.models;

import com.brivolix.amg_playkit.constants.AMGPlayKitPlayState;

public class AMGPlayKitState {
    public final AMGPlayKitPlayState state;

    public AMGPlayKitState(AMGPlayKitPlayState state) {
        this.state = state;
    }
}
