/*
 * Parses XML text into a DOM and navigates it with the same key-based calls as the other readers.
 * Content is usually an Element, but can also be a List, or a plain attribute value string
 * produced by getReadersMap. A key names a direct child element of the current element, or, for
 * getString, an attribute; nested elements are reached by chaining readers. Missing children,
 * non-element content and empty matches all yield null rather than an empty result.
 */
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
     * Reserved key for getString. It returns the element's own text instead of looking up a child
     * or attribute named elementText.
     */
    public static final String S_XML_KEY_ELEMENT_TEXT = "elementText";
    private final Object content;

    public XmlReader(Object content) {
        this.content = content;
    }

    /**
     * Wraps the document's root element. All three parser failure kinds are reported as one
     * ParserException that keeps the cause.
     */
    public static XmlReader getRootReader(String xml) throws ParserException {
        try {
            return new XmlReader(getDocument(xml).getDocumentElement());
        } catch (ParserConfigurationException e) {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e);
        } catch (SAXException e) {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e);
        } catch (IOException e) {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e);
        }
    }

    /**
     * The encoding read from the prolog, or null when there is none, is set on the InputSource
     * before parsing.
     */
    protected static Document getDocument(String xml) throws ParserConfigurationException, SAXException, IOException {
        String encoding = getEncoding(xml);
        InputSource inputSource = new InputSource(new StringReader(xml));
        inputSource.setEncoding(encoding);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // parser does not support these features
        }
        //忽略注释
        factory.setIgnoringComments(true);
        //忽略元素内容中的空白
        factory.setIgnoringElementContentWhitespace(true);
        //控制并是否将 CDATASection 节点与相邻的文本节点合并
        factory.setCoalescing(true);
        return factory.newDocumentBuilder().parse(inputSource);
    }

    /**
     * Reads the encoding pseudo-attribute from an XML declaration by splitting it on spaces, '='
     * and both quote kinds. Example: <?xml version="1.0" encoding="UTF-8"?> gives the tokens
     * <?xml, version, 1.0, encoding, UTF-8, so the result is UTF-8. Text without a leading
     * declaration, or a declaration without an encoding, gives null.
     */
    protected static String getEncoding(String xml) {
        if (xml == null) {
            return null;
        }
        String trimmed = xml.trim();
        String encoding = null;
        if (trimmed.startsWith("<?xml")) {
            String prolog = trimmed.substring(0, trimmed.indexOf("?>"));
            StringTokenizer tokenizer = new StringTokenizer(prolog, " =\"\'");
            while (true) {
                if (!tokenizer.hasMoreTokens()) {
                    break;
                } else if ("encoding".equals(tokenizer.nextToken())) {
                    if (tokenizer.hasMoreTokens()) {
                        encoding = tokenizer.nextToken();
                    }
                    break;
                }
            }
        }
        return encoding;
    }

    public Reader getReader(String key) {
        if (this.content == null) {
            return null;
        }
        if (key == null) {
            return this;
        }
        // Only direct children are searched and the first one with a matching tag name wins;
        // deeper descendants are not reached.
        if (this.content instanceof Element) {
            Element child = findChildElement((Element) this.content, key);
            if (child == null) {
                return null;
            }
            return new XmlReader(child);
        }
        return null;
    }

    public List<Reader> getReaders(String key) {
        List<?> list;
        if (this.content == null) {
            return null;
        }
        // A null key expands only List content. A key collects every direct child with that tag,
        // so three <item> children give three readers in document order.
        if (key == null) {
            if (this.content instanceof List) {
                list = (List) this.content;
            } else {
                list = null;
            }
        } else {
            if (this.content instanceof Element) {
                list = findChildElements((Element) this.content, key);
            } else {
                list = null;
            }
        }
        // findChildElements returns null rather than an empty list when nothing matches, so null
        // is returned here too.
        if (list == null) {
            return null;
        }
        ArrayList<Reader> readers = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            readers.add(new XmlReader(list.get(i)));
        }
        return readers;
    }

    public String getString(String key) {
        if (this.content == null) {
            return null;
        }
        // With a null key, an element yields its text content, which joins the text of all its
        // descendants. A plain value such as an attribute string is returned as text.
        if (key == null) {
            if (this.content instanceof Element) {
                return ((Element) this.content).getTextContent();
            }
            if (this.content instanceof List) {
                return null;
            }
            return String.valueOf(this.content);
        }
        if (!(this.content instanceof Element)) {
            return null;
        }
        Element element = (Element) this.content;
        // Lookup order is the reserved elementText key, then a child element, then an attribute,
        // so a child shadows an attribute of the same name. Example: for <user
        // id="1"><id>2</id></user>, getString("id") returns 2.
        if (S_XML_KEY_ELEMENT_TEXT.equals(key)) {
            return element.getTextContent();
        }
        Element child = findChildElement(element, key);
        if (child != null) {
            return child.getTextContent();
        }
        Attr attributeNode = element.getAttributeNode(key);
        if (attributeNode != null) {
            return attributeNode.getValue();
        }
        return null;
    }

    public Map<String, Reader> getReadersMap(String key) {
        if (this.content == null) {
            return null;
        }
        if (!(this.content instanceof Element)) {
            return null;
        }
        Element element = (Element) this.content;
        if (key != null) {
            element = findChildElement(element, key);
        }
        if (element == null) {
            return null;
        }
        // Child elements go in first and attributes after, each under its name. A repeated tag, or
        // an attribute that shares a child's name, overwrites the earlier entry, so the last one
        // wins.
        NodeList childNodes = element.getChildNodes();
        NamedNodeMap attributes = element.getAttributes();
        if (childNodes == null && attributes == null) {
            return null;
        }
        LinkedHashMap readers = new LinkedHashMap();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node child = childNodes.item(i);
            if (child instanceof Element) {
                Element childElement = (Element) child;
                readers.put(childElement.getTagName(), new XmlReader(childElement));
            }
        }
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            // Attribute entries wrap only the value string, so getString(null) is the only call
            // that yields data from them.
            readers.put(attribute.getNodeName(), new XmlReader(attribute.getNodeValue()));
        }
        return readers;
    }

    /**
     * Matches on getNodeName, which for an element is its tag name including any namespace prefix.
     */
    private Element findChildElement(Element element, String tagName) {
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
            Node child = childNodes.item(i);
            if ((child instanceof Element) && TextUtils.equals(tagName, child.getNodeName())) {
                return (Element) child;
            }
        }
        return null;
    }

    /**
     * Collects every direct child with the given tag in document order. The list is created only
     * on the first match, so the result is null when none match.
     */
    private List<Element> findChildElements(Element element, String tagName) {
        NodeList childNodes;
        if (element == null) {
            childNodes = null;
        } else {
            childNodes = element.getChildNodes();
        }
        if (childNodes == null || childNodes.getLength() <= 0) {
            return null;
        }
        ArrayList elements = null;
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node child = childNodes.item(i);
            if ((child instanceof Element) && TextUtils.equals(tagName, child.getNodeName())) {
                if (elements == null) {
                    elements = new ArrayList();
                }
                elements.add((Element) child);
            }
        }
        return elements;
    }

    public String toString() {
        return "XmlReader{content=" + this.content + "} " + super.toString();
    }
}
