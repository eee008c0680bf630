/*
 * Parser adapter that turns a node's string value into a Character by keeping only its first
 * character.
 */
package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class CharacterAdapter extends BaseStringAdapter<Character> {

    public CharacterAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Character parse(String value, Node node) {
        // An empty string yields null, and "abc" yields 'a'; the text is not trimmed, so " x"
        // yields a space.
        return value.isEmpty() ? null : value.charAt(0);
    }
}
