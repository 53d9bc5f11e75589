/*
 * Reads the picture file named on the command line and builds a write context: title, author, two
 * custom properties, one list override and a VML shape that carries the picture. It then streams
 * the whole context as UTF-8 XML to the output path and prints that path in absolute form.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.dt.DateTimeValue;
import com.tf.writefilter.xmlmodel.dt.StringValue;
import com.tf.writefilter.xmlmodel.vml.VmlShape;
import com.tf.writefilter.xmlmodel.word.ListOverride;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

/**
 * Writes a Word 2003 XML document holding one picture.
 * Usage: java -cp target/classes examples/WriteDocument.java OUT.xml PICTURE
 */
public class WriteDocument {
    public static void main(String[] args) throws Exception {
        // Takes exactly two arguments, the output file and then the picture file; any other count
        // prints the usage line and exits with status 1.
        if (args.length != 2) {
            System.err.println("usage: java -cp target/classes examples/WriteDocument.java OUT.xml PICTURE");
            System.exit(1);
        }
        Path picturePath = Paths.get(args[1]);
        byte[] picture;
        try {
            picture = Files.readAllBytes(picturePath);
        } catch (IOException e) {
            System.err.println("cannot read picture " + picturePath + ": " + e);
            System.exit(1);
            // This line is never reached after System.exit, but the compiler then sees that
            // picture is assigned on every path that goes on.
            return;
        }

        XmlWriteContext context = new XmlWriteContext();
        context.getDocumentProperties().setTitle("Example document");
        context.getDocumentProperties().setAuthor("Example author");
        context.getCustomProperties().addProperty(new StringValue("Project", "WordML writer"));
        context.getCustomProperties().addProperty(new DateTimeValue("Reviewed", new Date()));

        ListOverride list = new ListOverride();
        list.setIlfo(1);
        list.setIlst(0);
        context.addListOverride(list);

        VmlShape shape = new VmlShape();
        shape.setId("_x0000_s1025");
        shape.setWrapType(1);        // square
        shape.setWidth(2880);        // twips: 2 inches
        // 1440 twips are one inch of height; the margins below are 720 twips (half an inch) on the
        // left and 360 twips (a quarter inch) on top.
        shape.setHeight(1440);
        shape.setMarginLeft(720);
        shape.setMarginTop(360);
        // Only the picture's file name, without its directories, goes along with the bytes.
        shape.loadPicture(picturePath.getFileName().toString(), picture, context);
        context.setVmlDrawing(shape);

        try (OutputStream out = new FileOutputStream(args[0])) {
            XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
            context.writeDocument(writer);
            // Closing the stream writer flushes its buffered output first; XMLStreamWriter.close
            // does not close the file stream, which try-with-resources then closes.
            writer.close();
        }
        System.out.println(Paths.get(args[0]).toAbsolutePath());
    }
}
