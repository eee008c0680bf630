/*
 * Stand-in for TrueTime's com.instacart.truetime.time.TrueTimeImpl, not the real library (no
 * registry this build reaches serves it). MyApplication only declares a field of this type.
 */
package com.instacart.truetime.time;

public class TrueTimeImpl {
}
