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

    public JsonReader(Object obj) {
        this.content = obj;
    }

    /**
     * Null input gives a null reader, not an exception; malformed JSON is rethrown as
     * ParserException.
     */
    public static JsonReader getRootReader(String str) throws ParserException {
        if (str == null) {
            return null;
        }
        String stripAssignmentPrefix = stripAssignmentPrefix(str);
        // A leading '[' after trimming selects a JSONArray root; anything else is parsed as a
        // JSONObject.
        if (stripAssignmentPrefix.trim().startsWith("[")) {
            try {
                return new JsonReader(new JSONArray(stripAssignmentPrefix));
            } catch (JSONException e) {
                throw new ParserException("An error occurs during parsing the string data to a JSONArray", e);
            }
        } else {
            try {
                return new JsonReader(new JSONObject(stripAssignmentPrefix));
            } catch (JSONException e2) {
                throw new ParserException("An error occurs during parsing the string data to a JSONObject", e2);
            }
        }
    }

    /**
     * Accepts input like "var data = {...};" by keeping only the text after the first '=' and
     * dropping one trailing ';'.
     */
    private static String stripAssignmentPrefix(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        int i = -1;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt = str.charAt(i2);
            if (charAt == '=') {
                i = i2;
                break;
            }
            // An '=' is only honoured before the first '{' or quote, so an '=' inside the JSON
            // body is not taken as an assignment.
            if (charAt == '{' || charAt == '\'' || charAt == '\"') {
                break;
            }
        }
        if (i >= 0) {
            String trim = str.substring(i + 1).trim();
            if (trim.endsWith(";")) {
                trim = trim.substring(0, trim.length() - 1).trim();
            }
            if (trim.length() >= 0) {
                return trim;
            }
        }
        return str;
    }

    public Reader getReader(String str) {
        if (this.content == null) {
            return null;
        }
        // A null key means the current node itself.
        if (str == null) {
            return this;
        }
        Object obj = this.content;
        if (obj instanceof JSONObject) {
            Object opt = ((JSONObject) obj).opt(str);
            if (opt == null) {
                return null;
            }
            return new JsonReader(opt);
        }
        return null;
    }

    public List<Reader> getReaders(String str) {
        JSONArray jSONArray;
        if (this.content == null) {
            return null;
        }
        // A null key reads this node as the array; a key reads that named array from an object.
        if (str == null && (this.content instanceof JSONArray)) {
            jSONArray = (JSONArray) this.content;
        } else if (str == null || !(this.content instanceof JSONObject)) {
            jSONArray = null;
        } else {
            jSONArray = ((JSONObject) this.content).optJSONArray(str);
        }
        if (jSONArray == null) {
            return null;
        }
        // Elements are wrapped as-is, so a JSON null element becomes a reader whose content is
        // JSONObject.NULL, not a null reader.
        List<Reader> arrayList = new ArrayList<>(jSONArray.length());
        for (int i = 0; i < jSONArray.length(); i++) {
            arrayList.add(new JsonReader(jSONArray.opt(i)));
        }
        return arrayList;
    }

    public String getString(String str) {
        if (this.content == null) {
            return null;
        }
        if (str == null) {
            Object obj = this.content;
            // Only scalar content converts to text; an object or array yields null.
            if (!(obj instanceof JSONObject) && !(obj instanceof JSONArray)) {
                return String.valueOf(obj);
            }
            return null;
        } else if (this.content instanceof JSONObject) {
            // Missing keys give null instead of the library's empty-string default.
            return ((JSONObject) this.content).optString(str, null);
        } else {
            return null;
        }
    }

    public Map<String, Reader> getReadersMap(String str) {
        Iterator<String> it;
        // The map keys come from an object only; the node, or its named child, must be a
        // JSONObject.
        if (this.content == null || !(this.content instanceof JSONObject)) {
            return null;
        }
        JSONObject jSONObject = (JSONObject) this.content;
        if (str != null) {
            jSONObject = jSONObject.optJSONObject(str);
        }
        if (jSONObject == null) {
            it = null;
        } else {
            it = jSONObject.keys();
        }
        if (it == null) {
            return null;
        }
        // LinkedHashMap keeps the order in which the JSON library yields the keys.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        while (it.hasNext()) {
            String next = it.next();
            linkedHashMap.put(next, new JsonReader(jSONObject.opt(next)));
        }
        return linkedHashMap;
    }

    public String toString() {
        return "JsonReader{content=" + this.content + "} " + super.toString();
    }
}
