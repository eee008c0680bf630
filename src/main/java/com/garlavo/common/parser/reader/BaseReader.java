/*
 * Walks a key path through nested readers, one getReader(String) call per key.
 */
package com.garlavo.common.parser.reader;

public abstract class BaseReader implements Reader {

    /**
     * 沿路径逐级取子读取器，路径为空时返回原读取器
     */
    @Override
    public Reader getReader(Reader reader, String[] paths) {
        Reader target = reader;
        if (paths != null) {
            for (String path : paths) {
                // A missing child at any step ends the walk with null instead of calling a method
                // on null.
                if (target == null) {
                    return null;
                }
                target = target.getReader(path);
            }
        }
        return target;
    }
}
