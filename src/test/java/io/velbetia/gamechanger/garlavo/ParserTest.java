/*
 * Parses the same category — id, name, leaf flag, two programs and one subcategory — once from
 * JSON and once from XML with CommonParser. Both results go through one shared assertion helper,
 * so both formats must fill the same NLSCategory fields.
 */
package io.velbetia.gamechanger.garlavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlavo.common.parser.CommonParser;
import com.garlavo.services.bean.NLSCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The media client's parser reads a JSON and an XML document into the client's beans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParserTest {

    /**
     * Reading the second program checks that list order is kept; reading the first subcategory
     * checks that nested categories are parsed too.
     */
    private static void assertHighlights(NLSCategory category) {
        assertEquals("12", category.getId());
        assertEquals("Highlights", category.getName());
        assertTrue(category.isLeaf());
        assertEquals(2, category.getPrograms().size());
        assertEquals("Late winner", category.getPrograms().get(1).getName());
        assertEquals("Goals", category.getSubCategories().get(0).getName());
    }

    @Test
    public void readsJsonIntoObjects() throws Exception {
        // The JSON arrays "programs" and "subCategories" map to the category's lists, and "isLeaf"
        // is a JSON boolean.
        String json = "{\"id\":\"12\",\"name\":\"Highlights\",\"isLeaf\":true,"
                + "\"programs\":[{\"id\":\"p1\",\"name\":\"First half\"},{\"id\":\"p2\",\"name\":\"Late winner\"}],"
                + "\"subCategories\":[{\"id\":\"13\",\"name\":\"Goals\"}]}";
        assertHighlights(CommonParser.parseJson(json, NLSCategory.class));
    }

    @Test
    public void readsXmlIntoObjects() throws Exception {
        // The XML has no wrapping list element: each programs or subCategories element is one
        // entry, and the text "true" of isLeaf must become the boolean.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><category><id>12</id><name>Highlights</name>"
                + "<isLeaf>true</isLeaf>"
                + "<programs><id>p1</id><name>First half</name></programs>"
                + "<programs><id>p2</id><name>Late winner</name></programs>"
                + "<subCategories><id>13</id><name>Goals</name></subCategories></category>";
        assertHighlights(CommonParser.parseXml(xml, NLSCategory.class));
    }
}
