// Stand-in for the Brivolix AMG PlayKit (com.brivolix.amg_playkit), not the real SDK: it plays nothing.
package com.brivolix.amg_playkit.interfaces;

import com.brivolix.amg_playkit.models.AMGPlayKitError;
import com.brivolix.amg_playkit.models.AMGPlayKitState;

public interface AMGPlayKitListener {
    void loadChangeStateOccurred(AMGPlayKitState state);

    void playEventOccurred(AMGPlayKitState state);

    void stopEventOccurred(AMGPlayKitState state);

    void errorOccurred(AMGPlayKitError error);

    void durationChangeOccurred(AMGPlayKitState state);
}
