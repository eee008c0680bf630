/*
 * Loads an XML resource that maps view ids to tag strings, plus an optional view-tags label, and
 * caches the parsed result per resource id. load checks the static cache first; otherwise it
 * builds an instance whose constructor drives a pull-parse loop. The per-event parse moves through
 * idle, ready and tag states. It collects item name/value pairs into a builder and stores them
 * under the tag's id when the tag ends. include elements parse another resource into the same
 * instance, so their tags merge in. Parser errors surface as IllegalStateException, and load turns
 * them into null.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.ref.SoftReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TagsConfiguration {

    /**
     * NONE never stores the result. SOFT keeps it until the garbage collector clears the soft
     * reference. HARD also holds a strong reference so it is never cleared.
     */
    public static final int CACHE_MODE_NONE     = 0;
    public static final int CACHE_MODE_SOFT     = 1;
    public static final int CACHE_MODE_HARD     = 2;

    /**
     * READY is entered at the first START_DOCUMENT event. TAG lasts from a tag element that has an
     * id until its end tag.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_TAG = 2;

    /**
     * Static and keyed by resource id, so every load call for the same resource shares one entry.
     */
    private static final SparseArray<ConfigurationCache> REFERENCES = new SparseArray();

    private final SparseArray<String> mTags = new SparseArray();
    /**
     * Resource id of the tag being collected; -1 when not inside a tag.
     */
    private int mTempId = -1;
    private int mTempState = STATE_IDLE;
    private String mViewTagsLabel;

    /**
     * Scratch buffer for the current tag's "name=value;" pairs. The constructor nulls it
     * afterwards, so it exists only while parsing.
     */
    private StringBuilder mTempBuilder = new StringBuilder();

    /**
     * The finally block drops the builder even when parsing throws.
     */
    private TagsConfiguration(Context context, int resId) throws IllegalStateException {
        try {
            parse(context, resId);
        } finally {
            mTempBuilder = null;
        }
    }

    public static TagsConfiguration load(Context context, int resId, int cacheMode) {
        // A cache hit in HARD mode upgrades the entry to a strong reference. Hits in other modes
        // return the entry as it is, without weakening a strong reference it already has. An entry
        // whose soft referent was collected is removed, and the resource is parsed again.
        ConfigurationCache cache = REFERENCES.get(resId);
        TagsConfiguration configuration;
        if (cache != null) {
            configuration = cache.getConfiguration();
            if (configuration != null) {
                if (cacheMode == CACHE_MODE_HARD) {
                    cache.setHardCache(configuration);
                }
                return configuration;
            } else {
                REFERENCES.remove(resId);
            }
        }

        try {
            configuration = new TagsConfiguration(context, resId);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }

        // CACHE_MODE_NONE, or any unknown value, stores nothing, so every later load parses the
        // resource again.
        switch (cacheMode) {
            case CACHE_MODE_HARD:
            case CACHE_MODE_SOFT:
                cache = new ConfigurationCache(configuration);
                if (cacheMode == CACHE_MODE_HARD) {
                    cache.setHardCache(configuration);
                }
                REFERENCES.put(resId, cache);
                break;
        }

        return configuration;
    }

    public SparseArray<String> getTags() {
        return mTags;
    }

    public String getViewTagsLabel() {
        return mViewTagsLabel;
    }

    private void parse(Context context, int resId) throws IllegalStateException {
        final XmlResourceParser parser = context.getResources().getXml(resId);
        if (parser == null) {
            return;
        }

        try {
            int eventType   = parser.getEventType();
            // getEventType starts at START_DOCUMENT, so the per-event parse sees that event and
            // leaves the idle state before any tag.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                parse(context, parser, eventType);
                eventType   = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        } finally {
            // Each parser, including one opened for an include, is closed whether parsing finishes
            // or throws.
            parser.close();
        }
    }

    private void parse(Context context, XmlResourceParser parser, final int eventType) {
        switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
                // When an include is parsed, its START_DOCUMENT arrives while the state is already
                // READY, so the state carries on unchanged.
                if (mTempState == STATE_IDLE) {
                    mTempState = STATE_READY;
                }
                break;
            case XmlPullParser.START_TAG:
                switch (mTempState) {
                    case STATE_TAG:
                        // Inside a tag only item children are read. Nested tag and include
                        // elements are ignored until the tag closes.
                        if ("item".equals(parser.getName())) {
                            parseItem(parser);
                        }
                        break;
                    case STATE_READY:
                        {
                            final String name = parser.getName();
                            if ("tag".equals(name)) {
                                // Reads the id attribute as a resource reference. A tag element
                                // without one leaves the state at READY, so its items are never
                                // collected.
                                final int id = parser.getIdAttributeResourceValue(-1);
                                if (id != -1) {
                                    mTempId = id;
                                    mTempState = STATE_TAG;
                                    mTempBuilder.setLength(0);
                                }
                            } else if ("view-tags-label".equals(name)) {
                                String value = null;
                                // The first value attribute is used. A blank or missing value
                                // keeps any earlier label, while a non-blank one replaces it,
                                // including one from an included file.
                                for (int i = 0, count = parser.getAttributeCount(); i < count; i++) {
                                    if ("value".equals(parser.getAttributeName(i))) {
                                        value = parser.getAttributeValue(i);
                                        break;
                                    }
                                }
                                if (value != null) {
                                    value = value.trim();
                                    if (value.length() != 0) {
                                        mViewTagsLabel = value;
                                    }
                                }
                            } else if ("include".equals(name)) {
                                final int id = parser.getIdAttributeResourceValue(-1);
                                if (id != -1) {
                                    // Recurses with this same instance and state. This only
                                    // happens at READY, so an include placed inside a tag is
                                    // ignored.
                                    parse(context, id);
                                }
                            }
                        }
                        break;
                }
                break;
            case XmlPullParser.END_DOCUMENT:
                break;
            case XmlPullParser.END_TAG:
                // A tag with no valid items stores nothing. A repeated id replaces the earlier
                // string.
                if (mTempState == STATE_TAG && "tag".equals(parser.getName())) {
                    final StringBuilder tags = mTempBuilder;
                    if (tags.length() > 0) {
                        mTags.put(mTempId, tags.toString());
                    }
                    cleanup();
                }
                break;
        }
    }

    /**
     * For example, item name=" a " value="1" appends "a=1;". An item whose name or value is
     * missing or blank is dropped. Neither part is escaped, so an '=' or ';' inside a value passes
     * into the string unchanged.
     */
    private void parseItem(XmlResourceParser parser) {
        String name = null, value = null;
        for (int i = 0, count = parser.getAttributeCount(); i < count; i++) {
            final String attribute = parser.getAttributeName(i);
            if ("name".equals(attribute)) {
                name = parser.getAttributeValue(i);
            } else if ("value".equals(attribute)) {
                value = parser.getAttributeValue(i);
            }
        }

        if (name == null || (name = name.trim()).length() == 0) {
            return;
        }

        if (value == null || (value = value.trim()).length() == 0) {
            return;
        }

        mTempBuilder.append(name).append('=').append(value).append(';');
    }

    private void cleanup() {
        mTempId = -1;
        mTempState = STATE_READY;
        mTempBuilder.setLength(0);
    }

    /**
     * The SoftReference referent can be cleared by the garbage collector. The extra field pins the
     * configuration when HARD mode is requested.
     */
    private static class ConfigurationCache extends SoftReference<TagsConfiguration> {

        /**
         * Set only by setHardCache and never cleared afterwards.
         */
        TagsConfiguration mConfiguration;

        public ConfigurationCache(TagsConfiguration referent) {
            super(referent);
        }

        TagsConfiguration getConfiguration() {
            final TagsConfiguration configuration = mConfiguration;
            // Prefers the strong field and falls back to the soft referent, which may be null
            // after garbage collection.
            return configuration == null ? get() : configuration;
        }

        void setHardCache(TagsConfiguration configuration) {
            mConfiguration = configuration;
        }
    }
}
