package com.zalbetia.mxo.internal.runtime.capture;

import android.view.View;

/**
 * This interface would provide implementation method related to injection of view / cleaningup
 * view objects; this would be specific implementation for each kind of view.
 *
 * Intermediate interface involves two methods, <code>inject</code>,
 * <code>eject</code>. Details explained on each method.
 *
 * @param <T> Represents kind of the view on which this capture handling is getting performed.
 * @param <V> represents the, generic kind of listener object which is used for capturing the
 *         attributes  mentioned in one:case on the given <code>view</code> object.
 *
 * @see BaseOnSubmitCapture
 */
interface InjectableEjectable<T, V> {

    /**
     * Inject a capture on an object.
     *
     * If the value for this capture is modified, the Mobile SDK will save the new value.
     *
     * @param view               Object on which a capture must be injected.
     * @param attributePath      Path to the attribute where the value was set on. You can take this
     *                           value from the {@code <capture path="/example/path/">} element.
     * @param interactionPathUri Path to the One Interaction. Combines {@code <interaction>}
     *                           and {@code <embedded_interaction>} paths.
     */
    void inject(View view, String attributePath, String interactionPathUri);

    /**
     * Removes an injected capture on an object.
     * <p>
     * You should make sure that the view you pass is of type {@link View}. If it isn't, a
     * {@code ClassCastException} is thrown.
     *
     * @param view Object on which a capture must be removed.
     * @throws ClassCastException Throws when passed {@code view} is not of type {@link View}.
     */
    void eject(View view) throws ClassCastException;
}
