/*
 * Describes one widget inside a news row: its name, type string, id, channel list and a free-form
 * JSON payload. Gson fills the fields when the row is read from JSON. Java serialization then
 * writes the payload as JSON text and parses it back, so the object can be stored or passed
 * between screens. getWidgetDataObject turns the Gson payload into an org.json JSONObject for code
 * that uses that library.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RowData implements Serializable {

    @SerializedName("widgetName")
    @Expose
    private String widgetName;

    @SerializedName("widgetType")
    @Expose
    private String widgetType;

    @SerializedName("widgetID")
    @Expose
    private String widgetID;

    /**
     * Payload whose shape depends on widgetType, so it is kept as an untyped JsonObject rather
     * than a model class.
     */
    @SerializedName("widgetData")
    public JsonObject widgetDataObject;

    @SerializedName("widgetChannels")
    @Expose
    private List<String> widgetChannels = null;

    /**
     * Fixes the serialized layout by name; every name put in writeObject or read in readObject
     * must appear here, or the stream calls throw. widgetData is declared as a String, which
     * separates the stored form from the JsonObject field.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("widgetName", String.class),
            new ObjectStreamField("widgetType", String.class),
            new ObjectStreamField("widgetID", String.class),
            new ObjectStreamField("widgetChannels", List.class),
            new ObjectStreamField("widgetData", String.class)
    };

    public RowData() {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("widgetName", widgetName);
        fields.put("widgetType", widgetType);
        fields.put("widgetID", widgetID);
        fields.put("widgetChannels", widgetChannels);
        // Stores the payload as its JSON text, e.g. {"a":1} becomes the string "{\"a\":1}", and a
        // missing payload stays null.
        fields.put("widgetData", widgetDataObject != null ? widgetDataObject.toString() : null);
        out.writeFields();
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Each get falls back to null when the stream lacks that field.
        ObjectInputStream.GetField fields = in.readFields();
        widgetName = (String) fields.get("widgetName", null);
        widgetType = (String) fields.get("widgetType", null);
        widgetID = (String) fields.get("widgetID", null);
        widgetChannels = (List<String>) fields.get("widgetChannels", null);
        String data = (String) fields.get("widgetData", null);
        // Rebuilds the JsonObject from the stored text; text that is not a JSON object makes
        // getAsJsonObject throw.
        widgetDataObject = data != null ? new JsonParser().parse(data).getAsJsonObject() : null;
    }

    /**
     * Builds a new org.json object from the payload's JSON text on each call, so edits to the
     * result do not reach widgetDataObject. It returns null when there is no payload or the text
     * fails to parse, with the parse error only printed.
     */
    public JSONObject getWidgetDataObject() {
        try {
            if(widgetDataObject != null) {
                return new JSONObject(widgetDataObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<String> getWidgetChannels() {
        return widgetChannels;
    }

    public String getWidgetID() {
        return widgetID;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetChannels(List<String> widgetChannels) {
        this.widgetChannels = widgetChannels;
    }

    public void setWidgetDataObject(JsonObject widgetDataObject) {
        this.widgetDataObject = widgetDataObject;
    }

    public void setWidgetID(String widgetID) {
        this.widgetID = widgetID;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }
}
