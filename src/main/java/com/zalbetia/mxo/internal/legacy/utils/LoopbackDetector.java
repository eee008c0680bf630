package com.zalbetia.mxo.internal.legacy.utils;

import com.zalbetia.mxo.internal.logging.Logger;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

/**
 * Detector of accidental callback loopback.
 *
 */
public abstract class LoopbackDetector {

  // upper bound (exclusive) of the stack elements inspected for the listener class
  private static final int TOTAL_DEPTH = 8;

  private static final int STACK_ANALYZE_DEPTH = 5;

  private static final int STACK_OBTAINING_BIAS = 2;

  private static final int STANDALONE_METHOD_EXECUTION_BIAS = 1;

  protected static Logger getLogger() {
    return ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance());
  }

  protected abstract String getListenerClassName();

  /**
   * Reports true when the listener class appears in stack frames 4 through 7, meaning the current
   * call came back through that listener. The loop reads up to index 7, so a stack shorter than 8
   * frames would throw ArrayIndexOutOfBoundsException.
   */
  public boolean checkForAccidentLoopback() {
    long st = System.nanoTime();
    boolean result = false;

    // skip the frames of the stack obtaining and of this check itself, then look
    // for the listener class among the callers
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    // Index 4 skips the frames of getStackTrace and of this check itself. The constants above are
    // not used by this loop.
    for (int i = 4; i < TOTAL_DEPTH; i++) {
      if (getListenerClassName().equals(stackTrace[i].getClassName())) {
        result = true;
        break;
      }
    }
  
    long end = System.nanoTime();
    long d = end - st;
    // Only the duration is logged, and it is computed whether or not debug output is enabled.
    getLogger().debug(null, () -> "ListScrollListenerLooping detection took " + d + " nanos");
    return result;
  }

  /**
   * Variant whose listener class name is supplied at construction instead of by a subclass.
   */
  public static class StandAlone extends LoopbackDetector {
    String className;
  
    public StandAlone(String className) {
      this.className = className;
    }
  
    @Override
    protected String getListenerClassName() {
      return className;
    }
  }

  static int getStackObtainingBias() {
    return (STACK_OBTAINING_BIAS);
  }

}
