/*
 * Reads semicolon-separated key=value tags, usually taken from a view's tag, and reports each pair
 * to a Callback. getViewTag takes the string from View.getTag and, when a label is given, accepts
 * only the form "label(...)" and returns the text inside the parentheses. parse splits on ';' and
 * then '='. Plain values pass through as strings, and bracketed lists become a TagsValue split
 * into on and off entries. The first malformed token stops parsing with onParseFailed. The
 * TagsValue and the two lists are static scratch objects reused by every call, so a callback must
 * copy a TagsValue before the next array pair or call overwrites it.
 */
package com.garlavo.media.control.assist;

import android.view.View;

import java.util.ArrayList;

public final class TagsParser {

    private static final TagsValue TEMP_TAGS_VALUE = new TagsValue();
    private static final ArrayList<String> TEMP_ON = new ArrayList();
    private static final ArrayList<String> TEMP_OFF = new ArrayList<>();

    private TagsParser() {
    }

    public static String getViewTag(View v) {
        return getViewTag(v, null);
    }

    public static String getViewTag(View v, String wipeLabel) {
        // A null tag, or any tag that is not a CharSequence, yields null.
        final Object object = v.getTag();
        if (!(object instanceof CharSequence)) {
            return null;
        }

        final String tags = object.toString().trim();
        if (tags.length() == 0) {
            return null;
        }

        return wipeLabel(tags, wipeLabel);
    }

    public static void parse(View v, String tags, Callback callback) {
        if (tags == null || (tags = tags.trim()).length() == 0) {
            return;
        }

        final TagsValue result = TEMP_TAGS_VALUE;
        final ArrayList<String> onList = TEMP_ON;
        final ArrayList<String> offList = TEMP_OFF;
        // For example, "a=1; b=[x,^y]" gives onDetected(v, "a", "1") and then a TagsValue for "b"
        // with on = [x] and off = [^y]. Pairs reported before a failure have already been
        // delivered.
        for (String pair : tags.split(";")) {
            if ((pair = pair.trim()).length() == 0) {
                continue;
            }
            // A value containing '=' splits into more than two parts and fails. "a=" also fails,
            // because split drops the trailing empty string and leaves one part.
            String[] kv = pair.split("=");
            if (kv.length != 2) {
                callback.onParseFailed("token", pair, tags);
                return;
            }
            String key = kv[0].trim();
            String value = kv[1].trim();
            if (key.length() == 0 || value.length() == 0) {
                callback.onParseFailed("token", pair, tags);
                return;
            }

            int startIndex = 0;
            // A leading '^' sets reversed. A value of just "^" leaves c as '^' and is passed on as
            // the plain string "^".
            char c = value.charAt(startIndex++);
            boolean reversed = false;
            if (c == '^') {
                reversed = true;
                if (value.length() > 1) {
                    c = value.charAt(startIndex++);
                }
            }

            // For "^[a,b]" startIndex is 2, so the list text is "a,b". "[]" splits into one empty
            // entry and fails.
            if (c == '[') {
                if (value.charAt(value.length() - 1) != ']') {
                    callback.onParseFailed("array", value, tags);
                    return;
                }

                String[] array = value.substring(startIndex, value.length() - 1).split(",");
                onList.clear();
                offList.clear();
                for (int i = 0; i < array.length; i++) {
                    String arrayValue = array[i].trim();
                    int length = arrayValue.length();
                    if (length == 0) {
                        callback.onParseFailed("array", value, tags);
                        return;
                    }

                    boolean on = true;
                    // Entries starting with '^' go to the off list with the caret kept. A bare "^"
                    // entry fails.
                    if (arrayValue.charAt(0) == '^') {
                        on = false;
                        if (length == 1) {
                            callback.onParseFailed("array", value, tags);
                            return;
                        }
                    }
                    ArrayList<String> group = on ? onList : offList;
                    group.add(arrayValue);
                }

                // reverse is filled in only for array values. A plain value such as "^x" reaches
                // onDetected as a string with the caret still in it.
                result.reverse = reversed;
                // An empty group becomes null rather than an empty array.
                result.on = toArray(onList);
                result.off = toArray(offList);
                callback.onDetected(v, key, result);
            } else {
                callback.onDetected(v, key, value);
            }
        }
    }

    /**
     * For example, label "vt" and tags "vt (a=1)" give "a=1". Only spaces may come between the
     * label and '(', and the tags must end with ')'.
     */
    private static String wipeLabel(String tags, String label) {
        if (label == null || (label = label.trim()).length() == 0) {
            return tags;
        }
        int tagsLength = tags.length();
        int labelLength = label.length();
        int parenthesisIndex = tagsLength - 1;
        // Requires at least two characters between the label and the final ')'. "vt()" has index
        // 3, and 3 - 2 = 1, so it returns null; "vt(a)" passes the check.
        if (parenthesisIndex - labelLength < 2 || tags.charAt(parenthesisIndex) != ')') {
            return null;
        }

        if (!tags.startsWith(label)) {
            return null;
        }

        for (int i = labelLength; i < parenthesisIndex;) {
            char c = tags.charAt(i);
            if (c == '(' && parenthesisIndex > i) {
                String value = tags.substring(i + 1, parenthesisIndex).trim();
                return value.length() == 0 ? null : value;
            }
            if (c != ' ') {
                return null;
            }
            i++;
        }

        return null;
    }

    private static String[] toArray(ArrayList<String> list) {
        int length = list.size();
        if (length == 0) {
            return null;
        }

        String[] array = new String[length];
        for (int i = 0; i < length; i++) {
            array[i] = list.get(i);
        }

        return array;
    }

    public interface Callback {
        void onDetected(View v, String key, String value);
        void onDetected(View v, String key, TagsValue value);
        /**
         * The three placeholders take the type, value and tag in the same order as onParseFailed's
         * arguments.
         */
        String  FAILED_FORMAT   = "Failed to parse %s '%s' in tag '%s'";
        void onParseFailed(String type, String value, String tag);
    }

    /**
     * One shared instance is refilled for every array value, so its fields hold only the latest
     * pair.
     */
    public static final class TagsValue {

        public boolean reverse;
        public String[] on;
        public String[] off;

        TagsValue() {
        }
    }
}
