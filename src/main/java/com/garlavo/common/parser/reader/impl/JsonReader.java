/*
 * Wraps one parsed JSON value, which may be a JSONObject, a JSONArray or a leaf such as a string
 * or number, and navigates it by key. Every child it returns is wrapped in a new JsonReader.
 * getRootReader turns raw text into the root reader, and the getters walk down from there. A null
 * key addresses the current value itself. A non-null key looks up a member and is answered only
 * when the current value is a JSONObject. Lookups that find nothing return null rather than
 * throwing.
 */
package com.garlavo.common.parser.reader.impl;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.BaseReader;
import com.garlavo.common.parser.reader.Reader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader extends BaseReader {
    private final Object content;

    public JsonReader(Object content) {
        this.content = content;
    }

    public static JsonReader getRootReader(String json) throws ParserException {
        if (json == null) {
            return null;
        }
        // After the prefix is stripped, the first non-whitespace character picks the parser: '['
        // means JSONArray, and anything else is tried as a JSONObject. An org.json failure is
        // rethrown as ParserException with the cause kept.
        String body = stripAssignmentPrefix(json);
        if (body.trim().startsWith("[")) {
            try {
                return new JsonReader(new JSONArray(body));
            } catch (JSONException e) {
                throw new ParserException("An error occurs during parsing the string data to a JSONArray", e);
            }
        } else {
            try {
                return new JsonReader(new JSONObject(body));
            } catch (JSONException e) {
                throw new ParserException("An error occurs during parsing the string data to a JSONObject", e);
            }
        }
    }

    /**
     * Removes a leading assignment so that script-style payloads parse. The scan takes the first
     * '=' only if no '{' or quote comes before it, so equals signs inside the JSON are ignored.
     * Example: data = {"a":1}; becomes {"a":1}, while {"a":"x=y"} is returned unchanged. A
     * trailing semicolon is dropped.
     */
    private static String stripAssignmentPrefix(String json) {
        if (json == null || json.isEmpty()) {
            return json;
        }
        int equalsIndex = -1;
        for (int i = 0; i < json.length(); i++) {
            char ch = json.charAt(i);
            if (ch == '=') {
                equalsIndex = i;
                break;
            }
            if (ch == '{' || ch == '\'' || ch == '\"') {
                break;
            }
        }
        if (equalsIndex >= 0) {
            String value = json.substring(equalsIndex + 1).trim();
            if (value.endsWith(";")) {
                value = value.substring(0, value.length() - 1).trim();
            }
            if (value.length() >= 0) {
                return value;
            }
        }
        return json;
    }

    public Reader getReader(String key) {
        if (this.content == null) {
            return null;
        }
        if (key == null) {
            return this;
        }
        if (this.content instanceof JSONObject) {
            Object child = ((JSONObject) this.content).opt(key);
            if (child == null) {
                return null;
            }
            return new JsonReader(child);
        }
        return null;
    }

    public List<Reader> getReaders(String key) {
        JSONArray array;
        if (this.content == null) {
            return null;
        }
        // A null key on an array yields one reader per element. A key on an object uses
        // optJSONArray, which gives null when the member is missing or is not an array.
        if (key == null && (this.content instanceof JSONArray)) {
            array = (JSONArray) this.content;
        } else if (key == null || !(this.content instanceof JSONObject)) {
            array = null;
        } else {
            array = ((JSONObject) this.content).optJSONArray(key);
        }
        if (array == null) {
            return null;
        }
        List<Reader> readers = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            readers.add(new JsonReader(array.opt(i)));
        }
        return readers;
    }

    public String getString(String key) {
        if (this.content == null) {
            return null;
        }
        if (key == null) {
            // With a null key only a leaf is turned into text, so a number 42 gives "42";
            // containers return null.
            if (!(this.content instanceof JSONObject) && !(this.content instanceof JSONArray)) {
                return String.valueOf(this.content);
            }
            return null;
        } else if (this.content instanceof JSONObject) {
            return ((JSONObject) this.content).optString(key, null);
        } else {
            return null;
        }
    }

    public Map<String, Reader> getReadersMap(String key) {
        Iterator<String> keys;
        if (this.content == null || !(this.content instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) this.content;
        // A non-null key moves to that member, which must itself be an object; otherwise the
        // result is null.
        if (key != null) {
            object = object.optJSONObject(key);
        }
        if (object == null) {
            keys = null;
        } else {
            keys = object.keys();
        }
        if (keys == null) {
            return null;
        }
        // LinkedHashMap keeps the names in the order that keys() yields them.
        LinkedHashMap readers = new LinkedHashMap();
        while (keys.hasNext()) {
            String name = keys.next();
            readers.put(name, new JsonReader(object.opt(name)));
        }
        return readers;
    }

    public String toString() {
        return "JsonReader{content=" + this.content + "} " + super.toString();
    }
}
