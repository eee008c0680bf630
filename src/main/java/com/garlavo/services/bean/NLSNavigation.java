/*
 * Read-only serializable navigation entry: four strings for type, type id, name and link, plus an
 * optional category and lists of programs and games. Unlike NLSMenuItem, type and typeId are
 * strings here. The getters return each field as stored, and toString expands the category and
 * both lists.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSNavigation implements Serializable {

    private static final long serialVersionUID = -8612280892484738336L;

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public NLSCategory getCategory() {
        return category;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    public List<NLSGame> getGames() {
        return games;
    }

    @Override
    public String toString() {
        return "NLSNavigation{" +
                "type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                ", name='" + name + '\'' +
                ", link='" + link + '\'' +
                ", category=" + category +
                ", programs=" + programs +
                ", games=" + games +
                '}';
    }

    /**
     * A link string and a category may both be present; nothing here chooses one over the other.
     */
    private String type, typeId, name, link;

    private NLSCategory category;

    private List<NLSProgram> programs;

    private List<NLSGame> games;
}
