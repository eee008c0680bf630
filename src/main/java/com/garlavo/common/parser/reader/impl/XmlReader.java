package com.garlavo.common.parser.reader.impl;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.BaseReader;
import com.garlavo.common.parser.reader.Reader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML的Reader
 */
public class XmlReader extends BaseReader {
    /**
     * Reserved key that reads an element's own text instead of looking up a child or attribute
     * named "elementText".
     */
    public static final String S_XML_KEY_ELEMENT_TEXT = "elementText";
    private final Object content;

    public XmlReader(Object obj) {
        this.content = obj;
    }

    /**
     * The reader starts at the document's root element; all three parse failures are wrapped in
     * the same ParserException.
     */
    public static XmlReader getRootReader(String str) throws ParserException {
        try {
            return new XmlReader(getDocument(str).getDocumentElement());
        } catch (ParserConfigurationException e) {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e);
        } catch (SAXException e2) {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e2);
        } catch (IOException e3) {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e3);
        }
    }

    protected static Document getDocument(String str) throws ParserConfigurationException, SAXException, IOException {
        String encoding = getEncoding(str);
        InputSource inputSource = new InputSource(new StringReader(str));
        // Carries the encoding declared in the XML prolog, or null when none is declared.
        inputSource.setEncoding(encoding);
        DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities
        try {
            // Not every parser supports these features, so failure to set them is tolerated and
            // parsing continues.
            newInstance.setFeature("http://xml.org/sax/features/external-general-entities", false);
            newInstance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // parser does not support these features
        }
        //忽略注释
        newInstance.setIgnoringComments(true);
        //忽略元素内容中的空白
        newInstance.setIgnoringElementContentWhitespace(true);
        //控制并是否将 CDATASection 节点与相邻的文本节点合并
        newInstance.setCoalescing(true);
        return newInstance.newDocumentBuilder().parse(inputSource);
    }

    protected static String getEncoding(String str) {
        if (str == null) {
            return null;
        }
        String trim = str.trim();
        String str2 = null;
        if (trim.startsWith("<?xml")) {
            // Assumes a prolog that starts with "<?xml" also contains "?>"; without it indexOf
            // returns -1 and substring throws.
            String substring = trim.substring(0, trim.indexOf("?>"));
            // Splitting on spaces, '=' and both quote kinds makes the token after "encoding" the
            // bare name, e.g. encoding="UTF-8" gives UTF-8.
            StringTokenizer stringTokenizer = new StringTokenizer(substring, " =\"\'");
            while (true) {
                if (!stringTokenizer.hasMoreTokens()) {
                    break;
                } else if ("encoding".equals(stringTokenizer.nextToken())) {
                    if (stringTokenizer.hasMoreTokens()) {
                        str2 = stringTokenizer.nextToken();
                    }
                    break;
                }
            }
        }
        return str2;
    }

    public Reader getReader(String str) {
        if (this.content == null) {
            return null;
        }
        if (str == null) {
            return this;
        }
        Object obj = this.content;
        if (obj instanceof Element) {
            Element findChildElement = findChildElement((Element) obj, str);
            if (findChildElement == null) {
                return null;
            }
            return new XmlReader(findChildElement);
        }
        return null;
    }

    public List<Reader> getReaders(String str) {
        List<?> list;
        if (this.content == null) {
            return null;
        }
        if (str == null) {
            Object obj = this.content;
            // With a null key only list content is read as a sequence; a single element does not
            // count as a list.
            if (obj instanceof List) {
                list = (List) obj;
            } else {
                list = null;
            }
        } else {
            Object obj2 = this.content;
            if (obj2 instanceof Element) {
                // Collects every direct child with that tag in document order; none found yields
                // null, not an empty list.
                list = findChildElements((Element) obj2, str);
            } else {
                list = null;
            }
        }
        if (list == null) {
            return null;
        }
        ArrayList<Reader> arrayList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(new XmlReader(list.get(i)));
        }
        return arrayList;
    }

    public String getString(String str) {
        if (this.content == null) {
            return null;
        }
        if (str == null) {
            Object obj = this.content;
            if (obj instanceof Element) {
                return ((Element) obj).getTextContent();
            }
            if (obj instanceof List) {
                return null;
            }
            return String.valueOf(obj);
        }
        Object obj2 = this.content;
        if (!(obj2 instanceof Element)) {
            return null;
        }
        Element element = (Element) obj2;
        // Lookup order is the reserved text key, then the first child element with that tag, then
        // an attribute of that name.
        if (S_XML_KEY_ELEMENT_TEXT.equals(str)) {
            return element.getTextContent();
        }
        Element findChildElement = findChildElement(element, str);
        if (findChildElement != null) {
            return findChildElement.getTextContent();
        }
        // Attribute values are reached only when no child element shares the name.
        Attr attributeNode = element.getAttributeNode(str);
        if (attributeNode != null) {
            return attributeNode.getValue();
        }
        return null;
    }

    public Map<String, Reader> getReadersMap(String str) {
        if (this.content == null) {
            return null;
        }
        Object obj = this.content;
        if (!(obj instanceof Element)) {
            return null;
        }
        Element element = (Element) obj;
        if (str != null) {
            element = findChildElement(element, str);
        }
        if (element == null) {
            return null;
        }
        NodeList childNodes = element.getChildNodes();
        NamedNodeMap attributes = element.getAttributes();
        // Child elements are added first and attributes after, so an attribute overwrites a
        // same-named child element in the map.
        if (childNodes == null && attributes == null) {
            return null;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if (item instanceof Element) {
                Element element2 = (Element) item;
                // Repeated tags collapse to one entry; the last child with a given tag wins.
                linkedHashMap.put(element2.getTagName(), new XmlReader(element2));
            }
        }
        for (int i2 = 0; i2 < attributes.getLength(); i2++) {
            Node item2 = attributes.item(i2);
            // Attribute entries wrap the value string, so reading them back with getString(null)
            // returns that string.
            linkedHashMap.put(item2.getNodeName(), new XmlReader(item2.getNodeValue()));
        }
        return linkedHashMap;
    }

    /**
     * Searches direct children only, not deeper descendants, and returns the first match.
     */
    private Element findChildElement(Element element, String str) {
        NodeList childNodes;
        if (element == null) {
            childNodes = null;
        } else {
            childNodes = element.getChildNodes();
        }
        if (childNodes == null || childNodes.getLength() <= 0) {
            return null;
        }
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            // TextUtils.equals treats two nulls as equal, though element names from a parsed
            // document are not null.
            if ((item instanceof Element) && TextUtils.equals(str, item.getNodeName())) {
                return (Element) item;
            }
        }
        return null;
    }

    private List<Element> findChildElements(Element element, String str) {
        NodeList childNodes;
        if (element == null) {
            childNodes = null;
        } else {
            childNodes = element.getChildNodes();
        }
        if (childNodes == null || childNodes.getLength() <= 0) {
            return null;
        }
        ArrayList arrayList = null;
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if ((item instanceof Element) && TextUtils.equals(str, item.getNodeName())) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add((Element) item);
            }
        }
        return arrayList;
    }

    public String toString() {
        return "XmlReader{content=" + this.content + "} " + super.toString();
    }
}
