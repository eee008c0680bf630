/*
 * Fills a target with Android resource ids found by reflection: it loads the nested class rPackage
 * + ".R$" + className and, for each field declared by the concrete subclass, reads the public
 * static field of the same name there. An int value other than RES_NONE goes to set(field, target,
 * id), and a non-null int[] goes to set(field, target, ids). Both set methods do nothing here, so
 * subclasses override them to apply the ids.
 */
package com.garlavo.media.control.assist.components;

import java.lang.reflect.Field;

public abstract class BaseComponents<T> {

    public static final int RES_NONE = -1;

    public abstract void fill(T target);

    protected void set(Field field, T target, int id) throws Exception {
    }

    protected void set(Field field, T target, int[] ids) throws Exception {
    }

    protected final void fill(String className, String rPackage, T target) {
        Class<?> rClass = null;
        try {
            // "R$" plus the simple name is the binary name of a nested class, which Class.forName
            // needs.
            rClass = Class.forName(rPackage + ".R$" + className);
        } catch (ClassNotFoundException ignored) {
        }
        // If that class is missing, the target is left untouched and nothing is reported.
        if (rClass == null) {
            return;
        }

        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            Field rField;
            try {
                // A declared field with no public match prints a stack trace and is skipped; the
                // loop goes on.
                rField = rClass.getField(field.getName());
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            try {
                Class<?> type = rField.getType();
                // Fields of any type other than int or int[] are ignored.
                if (type == int.class) {
                    int id = rField.getInt(null);
                    if (id != RES_NONE) {
                        set(field, target, id);
                    }
                } else if (type == int[].class) {
                    int[] ids = (int[]) rField.get(null);
                    if (ids != null) {
                        set(field, target, ids);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
