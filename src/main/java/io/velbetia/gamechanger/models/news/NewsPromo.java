/*
 * Gson data model for a news promotion block, holding its title, description, image, and the text
 * and target of its button. Gson fills the fields by their JSON keys, and the getters and setters
 * read and replace them directly.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsPromo {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Nested JSON object mapped to ImageData, so it stays null when the payload has no "image"
     * key.
     */
    @SerializedName("image")
    @Expose
    private ImageData image;

    @SerializedName("buttonText")
    @Expose
    private String buttonText;

    /**
     * Kept as raw text; nothing here checks or resolves the link before getButtonLink hands it
     * out.
     */
    @SerializedName("buttonLink")
    @Expose
    private String buttonLink;

    public String getButtonLink() { return buttonLink; }

    public String getButtonText() { return buttonText; }

    public String getDescription() { return description;  }

    public ImageData getImage() {
        return image;
    }

    public String getTitle() { return title; }

    public void setButtonLink(String buttonLink) { this.buttonLink = buttonLink; }

    public void setButtonText(String buttonText) { this.buttonText = buttonText; }

    public void setDescription(String description) { this.description = description; }

    public void setImage(ImageData image) { this.image = image; }

    public void setTitle(String title) { this.title = title; }
}
