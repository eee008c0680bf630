/*
 * Read-only serializable menu entry holding two int codes, a name, a program list and an optional
 * category, exposed only through getters.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSMenuItem implements Serializable {

    private static final long serialVersionUID = -6943378934529134085L;

    /**
     * Returns the raw int; this class defines no constants for its values.
     */
    public int getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    public NLSCategory getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return "NLSMenuItem{" +
                "type=" + type +
                ", typeId=" + typeId +
                ", name='" + name + '\'' +
                ", programs=" + programs +
                ", category=" + category +
                '}';
    }

    //  Default value is 0.
    private int type;

    //  Default value is 0.
    private int typeId;

    private String name;

    private List<NLSProgram> programs;

    /**
     * Independent of programs: an entry may carry a category, a program list, both or neither.
     */
    private NLSCategory category;

}
