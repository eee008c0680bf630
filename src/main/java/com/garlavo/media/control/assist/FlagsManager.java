/*
 * Hands out single-bit int flags, which can be registered under names. FlagsPair turns a parsed
 * tag value (on tags, off tags and a reverse switch) into a mask and expected bits, then tests a
 * state word and a change word against them. Names must be defined with next(String) before a
 * FlagsPair looks them up, because unknown names add no bits.
 */
package com.garlavo.media.control.assist;

import java.util.HashMap;

public final class FlagsManager {

    public static final int CHANGES_ALL = 0xFFFFFFFF;
    private final HashMap<String, Integer> mDefinedFlags;
    private int mCounter;

    public FlagsManager() {
        mDefinedFlags = new HashMap<>();
    }

    /**
     * The first call returns 1 and each later call doubles the previous value: 1, 2, 4, and so on.
     */
    public int next() {
        if (mCounter == 0) {
            mCounter = 0x01;
        } else {
            mCounter <<= 1;
        }
        return mCounter;
    }

    public int next(final String flag) {
        final int next = next();
        // Registering a name that is already defined throws IllegalStateException.
        if (mDefinedFlags.put(flag, next) != null) {
            throw new IllegalStateException("Flag - " + flag + " exists.");
        }
        return next;
    }

    public int get(final String flag) {
        final Integer integer = mDefinedFlags.get(flag);
        // An unknown name maps to 0, so it adds nothing to a combined mask.
        return integer != null ? integer : 0;
    }

    public static class FlagsPair {
        public final boolean reverse;
        public final int mask;
        public final int flags;

        public FlagsPair(final FlagsManager manager, final TagsParser.TagsValue value) {
            int flags = generateFlags(manager, value.on, true);
            final int off = generateFlags(manager, value.off, false);

            // Example: on tags mapped to 1 and 4 and an off tag mapped to 2 give flags 5 and mask
            // 7, which match a state with bits 1 and 4 set and bit 2 clear. With no known tags the
            // mask is 0 and flags become all ones, so the masked comparison is false and matches
            // returns reverse.
            int mask = off | flags;
            if (mask == 0) {
                flags = CHANGES_ALL;
            }

            this.reverse = value.reverse;
            this.mask = mask;
            this.flags = flags;
        }

        private static int generateFlags(final FlagsManager manager, final String[] tags, boolean on) {
            int flag = 0;
            if (tags != null) {
                for (String tag : tags) {
                    if (tag != null) {
                        if (!on) {
                            // Off tags carry a one-character prefix, which is stripped before
                            // lookup.
                            tag = tag.substring(1);
                        }
                        flag |= manager.get(tag);
                    }
                }
            }
            return flag;
        }

        public boolean matches(final int state) {
            // reverse inverts the outcome of the masked comparison.
            return ((state & mask) == flags) != reverse;
        }

        /**
         * True when any bit this pair depends on is among the changes.
         */
        public boolean changed(final int changes) {
            return (changes & mask) != 0;
        }
    }
}
