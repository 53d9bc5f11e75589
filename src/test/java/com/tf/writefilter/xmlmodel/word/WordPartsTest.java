/*
 * Unit tests for the Word part writers. Each test builds a model object, writes it through
 * XmlTestSupport.write, and checks the DOM elements and attributes that come back, in document
 * order. Borders, Column, ListOverride and RubyProperties are checked for child order, value
 * conversion and values left out. The numbered AML writers are checked for their annotation ids,
 * and XmlWriteOptions for its index-based add, insert, set and remove operations.
 */
package com.tf.writefilter.xmlmodel.word;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.tf.writefilter.xmlmodel.Color;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlTestSupport;
import com.tf.writefilter.xmlmodel.aml.*;

class WordPartsTest {

    /**
     * Concrete subclass used wherever the tests need a Borders instance; it adds nothing of its
     * own.
     */
    static class TestBorders extends Borders {
    }

    /** All four sides of size 4, each with one more value; the bottom colour's blue as given. */
    private TestBorders borders(int blue) {
        TestBorders borders = new TestBorders();
        // The sides are initialised before the getters below are used to set values on them.
        borders.initAll();
        borders.setAllSizes(4);
        borders.getTop().setWidth(9.6);
        borders.getLeft().setSpace(2);
        borders.getBottom().setColor(new Color(255, 0, blue));
        borders.getRight().setFlag(true);
        return borders;
    }

    @Test
    void bordersWriteSidesInOrderAndCompareByValue() throws Exception {
        // Blue 16 makes the bottom colour 255, 0, 16, which is expected in the output as hex
        // ff0010.
        TestBorders borders = borders(16);
        NodeList sides = XmlTestSupport.write(borders::write).getChildNodes();
        assertEquals(4, sides.getLength());
        String[] names = {"w:top", "w:left", "w:bottom", "w:right"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], sides.item(i).getNodeName());
            assertEquals("4", ((Element) sides.item(i)).getAttribute("w:sz"));
        }
        // A width of 9.6 is expected back as the whole number 10.
        assertEquals("10", ((Element) sides.item(0)).getAttribute("wx:bdrwidth"));
        assertEquals("2", ((Element) sides.item(1)).getAttribute("w:space"));
        assertEquals("ff0010", ((Element) sides.item(2)).getAttribute("w:color"));
        // The right side's flag comes out as shadow on, and that side has no colour attribute
        // because only the bottom was given one.
        assertEquals("on", ((Element) sides.item(3)).getAttribute("w:shadow"));
        assertFalse(((Element) sides.item(3)).hasAttribute("w:color"));

        // Equality compares side values, not identity: two separately built sets with the same
        // blue are equal, while a different blue or a cleared bottom makes them unequal.
        assertEquals(borders, borders(16));
        assertNotEquals(borders, borders(17));
        TestBorders withoutBottom = borders(16);
        withoutBottom.clearBottom();
        assertNotEquals(borders, withoutBottom);

        // clearBottom changes the side's value but still leaves getBottom returning a non-null
        // side.
        assertNotNull(withoutBottom.getBottom());
        TestBorders set = new TestBorders();
        // setTop keeps the given Border object itself, as the assertSame check shows.
        Border top = new Border("top");
        set.setTop(top);
        assertSame(top, set.getTop());
    }

    @Test
    void columnWritesSetValuesOnly() throws Exception {
        Element col = XmlTestSupport.first(XmlTestSupport.write(new Column(720, 360)::write), "w:col");
        assertEquals("720", col.getAttribute("w:w"));
        assertEquals("360", col.getAttribute("w:space"));
        // A Column with no values set writes no element at all.
        assertFalse(XmlTestSupport.write(new Column()::write).hasChildNodes());
    }

    @Test
    void listOverrideWritesIdsAndLevels() throws Exception {
        ListOverride override = new ListOverride();
        // ilfo becomes an attribute of w:list, while ilst is written as the w:val of the first
        // child.
        override.setIlfo(3);
        override.setIlst(2);
        for (int i = 0; i < 2; i++) {
            String level = Integer.toString(i);
            // Each level writer captures its own index string, so the two levels can be told apart
            // in the output.
            override.addLevel((c, w) -> {
                w.writeEmptyElement("w:lvl");
                w.writeAttribute("w:ilvl", level);
            });
        }
        Element list = XmlTestSupport.first(XmlTestSupport.write(override), "w:list");
        assertEquals("3", list.getAttribute("w:ilfo"));
        NodeList children = list.getChildNodes();
        // Three children are expected: the ilst value first, then the levels in the order they
        // were added.
        assertEquals(3, children.getLength());
        assertEquals("2", ((Element) children.item(0)).getAttribute("w:val"));
        assertEquals("0", ((Element) children.item(1)).getAttribute("w:ilvl"));
        assertEquals("1", ((Element) children.item(2)).getAttribute("w:ilvl"));
    }

    @Test
    void listOverrideNeedsBothIds() {
        ListOverride noIlfo = new ListOverride();
        noIlfo.setIlst(0);
        // Writing throws XmlModelException when either id was never set, even if the other is
        // present; an ilst of 0 counts as set.
        assertThrows(XmlModelException.class, () -> XmlTestSupport.write(noIlfo));
        ListOverride noIlst = new ListOverride();
        noIlst.setIlfo(1);
        assertThrows(XmlModelException.class, () -> XmlTestSupport.write(noIlst));
    }

    @Test
    void rubyPropertiesWriteChildrenInOrder() throws Exception {
        RubyProperties ruby = new RubyProperties();
        // Each setter yields one child, but the children are written in a fixed order (align, hps,
        // hpsRaise, hpsBaseText, lid) regardless of the order of the setter calls.
        ruby.setLid(0x0412);
        ruby.setHpsBaseText(10);
        ruby.setHpsRaise(9);
        // Sizes are written doubled: 9 gives 18 and 10 gives 20, while 10.75 doubles to 21.5 and
        // is expected as 21.
        ruby.setHps(10.75f);
        ruby.setRubyAlign(RubyProperties.ALIGN_DISTRIBUTE_LETTER);

        NodeList children = XmlTestSupport.first(XmlTestSupport.write(ruby), "w:rubyPr").getChildNodes();
        String[][] expected = {{"w:rubyAlign", "distributeLetter"}, {"w:hps", "21"},
            {"w:hpsRaise", "18"}, {"w:hpsBaseText", "20"}, {"w:lid", "ko-KR"}};
        assertEquals(expected.length, children.getLength());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], children.item(i).getNodeName());
            assertEquals(expected[i][1], ((Element) children.item(i)).getAttribute("w:val"));
        }

        // An alignment value the writer does not know, here 9, drops the rubyAlign child instead
        // of failing.
        ruby.setRubyAlign(9);
        assertNull(XmlTestSupport.first(XmlTestSupport.write(ruby), "w:rubyAlign"));
    }

    @Test
    void unsupportedLidLeavesLidOut() throws Exception {
        RubyProperties ruby = new RubyProperties();
        // 0x7FFF has no language tag, so no lid child is written.
        ruby.setLid(0x7FFF);
        assertNull(XmlTestSupport.first(XmlTestSupport.write(ruby), "w:lid"));
        ruby.setLid(0x0411);
        // An unsupported id set after a supported one leaves the earlier tag in place, so 0x0411
        // is still written as ja-JP.
        ruby.setLid(0x7FFF);
        assertEquals("ja-JP", XmlTestSupport.first(XmlTestSupport.write(ruby), "w:lid").getAttribute("w:val"));
    }

    @Test
    void amlWritersWriteTheirAnnotation() throws Exception {
        NodeWriter[] writers = {new AmlAttrWriterOne(), new AmlAttrWriterTwo(), new AmlAttrWriterThree(),
            new AmlAttrWriterFour(), new AmlNodeWriterOne(), new AmlNodeWriterTwo(), new AmlNodeWriterThree()};
        // Expected ids pair with writers by position: the four attribute writers give 1 to 4 and
        // the three node writers give 1 to 3.
        String[] ids = {"1", "2", "3", "4", "1", "2", "3"};
        for (int i = 0; i < writers.length; i++) {
            NodeWriter writer = writers[i];
            assertTrue(writer.isEnabled());
            // Each writer gets a fresh, empty options object.
            Element root = XmlTestSupport.write((c, w) -> writer.writeNode(c, w, new XmlWriteOptions()));
            assertEquals(ids[i], XmlTestSupport.first(root, "aml:annotation").getAttribute("aml:id"));
        }
    }

    @Test
    void writeOptionsKeepOrder() {
        XmlWriteOptions options = new XmlWriteOptions();
        // Trace: the two adds give [1, 3]; insert(2, 1) puts 2 at index 1, giving [1, 2, 3];
        // set(4, 2) replaces index 2, giving [1, 2, 4]; removeAt(0) leaves [2, 4].
        options.add(1);
        options.add(3);
        options.insert(2, 1);
        options.set(4, 2);
        options.removeAt(0);
        assertEquals(2, options.count());
        assertEquals(Integer.valueOf(2), options.get(0));
        assertEquals(Integer.valueOf(4), options.get(1));
        // Reading at index count throws ArrayIndexOutOfBoundsException rather than returning null.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> options.get(2));
    }
}
