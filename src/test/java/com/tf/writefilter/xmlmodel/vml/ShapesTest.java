package com.tf.writefilter.xmlmodel.vml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.tf.writefilter.xmlmodel.Color;
import com.tf.writefilter.xmlmodel.XmlTestSupport;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

class ShapesTest {

    @Test
    void lineWritesCoordinatesArrowsAndWrap() throws Exception {
        ShapeLine line = new ShapeLine();
        line.setId("_x0000_s1030");
        line.setWrapType(ShapeLine.WRAP_SQUARE);
        line.setMarginLeft(200);
        line.setMarginTop(400);
        line.setWidth(2000);
        line.setHeight(0);
        line.setHorizontalRelative(0);
        line.setVerticalRelative(1);
        line.setWrapDistanceLeft(60);
        line.setWrapSide(2);
        line.setAnchorLock(true);
        line.setStroke(new ArrowStyle(ArrowStyle.ARROW_OVAL, ArrowStyle.LENGTH_SHORT, ArrowStyle.WIDTH_NARROW,
            ArrowStyle.ARROW_BLOCK, ArrowStyle.LENGTH_LONG, ArrowStyle.WIDTH_WIDE));

        Element element = XmlTestSupport.first(XmlTestSupport.write(line), "v:line");
        assertEquals("position:absolute;mso-position-horizontal-relative:margin;"
            + "mso-position-vertical-relative:page;mso-wrap-distance-left:3.0pt;", element.getAttribute("style"));
        assertEquals("10pt,20pt", element.getAttribute("from"));
        assertEquals("100pt,0", element.getAttribute("to"));
        Element stroke = XmlTestSupport.first(element, "v:stroke");
        String[][] arrows = {{"startarrow", "oval"}, {"startarrowlength", "short"}, {"startarrowwidth", "narrow"},
            {"endarrow", "block"}, {"endarrowlength", "long"}, {"endarrowwidth", "wide"}};
        for (String[] arrow : arrows) {
            assertEquals(arrow[1], stroke.getAttribute(arrow[0]));
        }
        Element wrap = XmlTestSupport.first(element, "w10:wrap");
        assertEquals("square", wrap.getAttribute("type"));
        assertEquals("right", wrap.getAttribute("side"));
        assertEquals("margin", wrap.getAttribute("anchorx"));
        assertEquals("page", wrap.getAttribute("anchory"));
        assertNotNull(XmlTestSupport.first(element, "w10:anchorlock"));
    }

    @Test
    void arrowStyleOmitsNoneMediumAndInvalidValues() throws Exception {
        ArrowStyle style = new ArrowStyle(ArrowStyle.ARROW_NONE, ArrowStyle.LENGTH_MEDIUM, ArrowStyle.WIDTH_MEDIUM,
            9, 7, -1);
        assertEquals(0, XmlTestSupport.write(style).getAttributes().getLength());
    }

    private VmlShape picture(String id, String name, XmlWriteContext context) {
        VmlShape shape = new VmlShape();
        shape.setId(id);
        shape.setWrapType(1);
        shape.setWidth(1440);
        shape.setHeight(720);
        shape.setHorizontalPosition(1);
        shape.setMarginTop(100);
        shape.loadPicture(name, new byte[] {1, 2, 3}, context);
        return shape;
    }

    @Test
    void pictureShapeWritesDataThenShape() throws Exception {
        XmlWriteContext context = new XmlWriteContext();
        NodeList children = XmlTestSupport.write(context, picture("_x0000_s1", "logo.png", context)).getChildNodes();
        assertEquals(2, children.getLength());
        Element data = (Element) children.item(0);
        assertEquals("w:binData", data.getNodeName());
        assertEquals("AQID", data.getTextContent());
        Element shape = (Element) children.item(1);
        assertEquals("v:shape", shape.getNodeName());
        assertEquals("#_x0000_t75", shape.getAttribute("type"));
        assertEquals("position:absolute;mso-position-horizontal:center;margin-top:5.0pt;width:72.0pt;height:36.0pt;",
            shape.getAttribute("style"));
        assertEquals("wordml://logo.png", XmlTestSupport.first(shape, "v:imagedata").getAttribute("src"));

        VmlShape noPicture = new VmlShape();
        noPicture.setWrapType(1);
        Element written = XmlTestSupport.first(XmlTestSupport.write(noPicture), "v:shape");
        assertNull(XmlTestSupport.first(written, "v:imagedata"));
    }

    @Test
    void samePictureInTwoShapesIsStoredOnce() throws Exception {
        XmlWriteContext context = new XmlWriteContext();
        GroupShape group = new GroupShape();
        group.addChild(picture("_x0000_s1", "logo.png", context));
        group.addChild(picture("_x0000_s2", "logo.png", context));
        Element root = XmlTestSupport.write(context, group);
        assertEquals(1, root.getElementsByTagName("w:binData").getLength());
        assertEquals(2, root.getElementsByTagName("v:imagedata").getLength());
        assertTrue(context.getBinaryData().isAllReferenced());
        context.getBinaryData().addPicture("unused.png", new byte[0]);
        assertFalse(context.getBinaryData().isAllReferenced());
        assertThrows(PictureStoreException.class, () -> context.getBinaryData().addPicture("logo.png", new byte[0]));
    }

    @Test
    void imageDataWritesEffectsAndCrop() throws Exception {
        VmlImageData data = new VmlImageData();
        data.setSrc("a.png");
        data.setTitle("Chart");
        data.setColor(VmlImageData.COLOR_BILEVEL);
        data.setGain(25);
        data.setBlackLevel(100);
        data.setCropLeft(20);
        data.setCropTop(0);
        Element image = XmlTestSupport.first(XmlTestSupport.write(data::write), "v:imagedata");
        assertEquals("wordml://a.png", image.getAttribute("src"));
        assertEquals("Chart", image.getAttribute("o:title"));
        assertEquals("32768f", image.getAttribute("gain"));
        assertEquals("32768f", image.getAttribute("blacklevel"));
        assertEquals("t", image.getAttribute("grayscale"));
        assertEquals("t", image.getAttribute("bilevel"));
        assertEquals("65536.0f", image.getAttribute("cropleft"));
        assertFalse(image.hasAttribute("croptop"));

        data.setColor(VmlImageData.COLOR_GRAYSCALE);
        data.setGain(50);
        image = XmlTestSupport.first(XmlTestSupport.write(data::write), "v:imagedata");
        assertFalse(image.hasAttribute("gain"));
        assertFalse(image.hasAttribute("bilevel"));
        assertEquals("t", image.getAttribute("grayscale"));

        VmlImageData noColor = new VmlImageData();
        noColor.setSrc("b.png");
        noColor.setGain(25);
        noColor.setBlackLevel(100);
        image = XmlTestSupport.first(XmlTestSupport.write(noColor::write), "v:imagedata");
        assertEquals("32768f", image.getAttribute("gain"));
        assertEquals("32768f", image.getAttribute("blacklevel"));
    }

    @Test
    void textBoxShapeWritesFill() throws Exception {
        TextBoxShape shape = new TextBoxShape();
        shape.setId("_x0000_s1040");
        shape.setWrapType(0);
        shape.setFill(new SolidFill(new Color(255, 128, 0)));
        shape.setTextBox((c, w) -> w.writeEmptyElement("v:textbox"));
        Element element = XmlTestSupport.first(XmlTestSupport.write(shape), "v:shape");
        assertEquals("#_x0000_t202", element.getAttribute("type"));
        assertEquals("#ff8000", element.getAttribute("fillcolor"));
        assertEquals("solid", XmlTestSupport.first(element, "v:fill").getAttribute("type"));
        assertEquals("v:textbox", element.getLastChild().getNodeName());

        shape.setFill(null);
        element = XmlTestSupport.first(XmlTestSupport.write(shape), "v:shape");
        assertEquals("f", element.getAttribute("filled"));
        assertNull(XmlTestSupport.first(element, "v:fill"));
    }

    @Test
    void groupWritesCoordinatesAndRawChildren() throws Exception {
        GroupShape group = new GroupShape();
        group.setId("_x0000_s1050");
        group.setWrapType(7);
        group.setLeft(0);
        group.setTop(0);
        group.setWidth(400);
        group.setHeight(300);
        group.setCoordSize(400, 300);
        group.setCoordOrigin(10, 20);
        ShapeLine line = new ShapeLine();
        line.setWrapType(7);
        line.setLeft(10);
        line.setTop(20);
        line.setWidth(100);
        line.setHeight(50);
        group.addChild(line);
        TextBoxShape box = new TextBoxShape();
        box.setWrapType(7);
        box.setLeft(5);
        box.setTop(6);
        box.setWidth(7);
        box.setHeight(8);
        group.addChild(box);

        Element element = XmlTestSupport.first(XmlTestSupport.write(group), "v:group");
        assertEquals("400,300", element.getAttribute("coordsize"));
        assertEquals("10,20", element.getAttribute("coordorigin"));
        assertEquals("position:absolute;left:0;top:0;width:400;height:300;", element.getAttribute("style"));
        NodeList children = element.getChildNodes();
        assertEquals(2, children.getLength());
        assertEquals("10,20", ((Element) children.item(0)).getAttribute("from"));
        assertEquals("100,50", ((Element) children.item(0)).getAttribute("to"));
        assertEquals("position:absolute;left:5;top:6;width:7;height:8;", ((Element) children.item(1)).getAttribute("style"));
    }

    private TextBoxShape box(int wrapType) {
        TextBoxShape box = new TextBoxShape();
        box.setWrapType(wrapType);
        box.setLeft(5);
        box.setTop(6);
        box.setMarginLeft(40);
        box.setMarginTop(60);
        box.setWidth(200);
        box.setHeight(100);
        box.setVerticalRelative(3);
        box.setHorizontalRelative(1);
        box.setAnchorLock(true);
        box.setAllowOverlap(false);
        box.setAllowInCell(false);
        return box;
    }

    @Test
    void wrapTypeDecidesPositionSizeAndWrapElements() throws Exception {
        Element inline = XmlTestSupport.first(XmlTestSupport.write(box(0)), "v:shape");
        assertEquals("width:10.0pt;height:5.0pt;", inline.getAttribute("style"));
        assertFalse(inline.hasAttribute("o:allowoverlap"));
        assertFalse(inline.hasAttribute("o:allowincell"));
        assertFalse(inline.hasChildNodes());

        Element square = XmlTestSupport.first(XmlTestSupport.write(box(1)), "v:shape");
        assertEquals("position:absolute;margin-left:2.0pt;margin-top:3.0pt;width:10.0pt;height:5.0pt;"
            + "mso-position-horizontal-relative:page;mso-position-vertical-relative:line;",
            square.getAttribute("style"));
        assertEquals("f", square.getAttribute("o:allowoverlap"));
        assertEquals("f", square.getAttribute("o:allowincell"));
        assertEquals("page", XmlTestSupport.first(square, "w10:wrap").getAttribute("anchorx"));
        assertNotNull(XmlTestSupport.first(square, "w10:anchorlock"));

        Element none = XmlTestSupport.first(XmlTestSupport.write(box(7)), "v:shape");
        assertEquals("position:absolute;left:5;top:6;width:200;height:100;", none.getAttribute("style"));
        assertFalse(none.hasAttribute("o:allowoverlap"));
        assertFalse(none.hasChildNodes());

        ShapeLine line = new ShapeLine();
        line.setWrapType(ShapeLine.WRAP_INLINE);
        line.setWidth(200);
        line.setHeight(100);
        Element inlineLine = XmlTestSupport.first(XmlTestSupport.write(line), "v:line");
        assertEquals("0,0", inlineLine.getAttribute("from"));
        assertEquals("10pt,5pt", inlineLine.getAttribute("to"));
        assertEquals("", inlineLine.getAttribute("style"));

        // Type 5 wraps only through a relative of 0 or 1; unset relatives give no w10:wrap.
        GroupShape group = new GroupShape();
        group.addChild(box(7));
        for (VmlElement shape : new VmlElement[] {new ShapeLine(), new TextBoxShape(), group, new VmlShape()}) {
            shape.setWrapType(5);
            assertNull(XmlTestSupport.first(XmlTestSupport.write(shape), "w10:wrap"));
        }
    }

    @Test
    void hrefIsWrittenOnlyForHttpAndEscapedOnce() throws Exception {
        XmlWriteContext context = new XmlWriteContext();
        VmlShape shape = picture("_x0000_s3", "map.png", context);
        shape.setHref("http://example.com/?a=1&b=2\u0001");
        Element element = XmlTestSupport.first(XmlTestSupport.write(context, shape), "v:shape");
        assertEquals("http://example.com/?a=1&b=2", element.getAttribute("href"));

        shape.setHref("ftp://example.com/");
        assertFalse(XmlTestSupport.first(XmlTestSupport.write(context, shape), "v:shape").hasAttribute("href"));
        shape.setHref("http://example.com/");
        shape.setWrapType(0);
        assertFalse(XmlTestSupport.first(XmlTestSupport.write(context, shape), "v:shape").hasAttribute("href"));

        VmlShape noWrapType = new VmlShape();
        noWrapType.loadPicture("map.png", new byte[] {1}, context);
        noWrapType.setHref("http://example.com/");
        assertFalse(XmlTestSupport.first(XmlTestSupport.write(context, noWrapType), "v:shape").hasAttribute("href"));
    }
}
