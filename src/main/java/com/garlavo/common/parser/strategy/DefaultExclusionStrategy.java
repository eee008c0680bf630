/*
 * Field filter run once per field: the modifier and synthetic checks come first, and AutoFill is
 * read only for fields that pass them.
 */
package com.garlavo.common.parser.strategy;

import com.garlavo.common.parser.reflect.AutoFill;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 跳过静态、瞬态、合成字段以及 @AutoFill(ignore = true) 的字段
 */
public class DefaultExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean skip(Field field) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
            return true;
        }
        AutoFill autoFill = field.getAnnotation(AutoFill.class);
        // A field without the annotation is kept.
        return autoFill != null && autoFill.ignore();
    }
}
