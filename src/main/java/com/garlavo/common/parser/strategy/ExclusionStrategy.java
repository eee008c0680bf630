/*
 * Per-field filter; returning true means the field is skipped.
 */
package com.garlavo.common.parser.strategy;

import java.lang.reflect.Field;

public interface ExclusionStrategy {

    boolean skip(Field field);
}
