/*
 * Maps one input object to one output through thirty conversions, picked by the selector fixed at
 * construction, so one class backs many distinct Function instances. The conversions turn byte
 * arrays into streams and a Locale into a cell format. Others read document element fields such as
 * comment ids, header flags, children, note ids and note types, or build Notes from a list. The
 * rest run content-type, relationship, style and numbering XML readers or read a stream into a
 * String. Each branch casts the argument to the type it needs, so an input of the wrong type for a
 * selector throws ClassCastException.
 */
package docx.dispatch;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.poi.ss.format.CellFormat;
import org.zwobble.mammoth.internal.conversion.RawText;
import org.zwobble.mammoth.internal.documents.Comment;
import org.zwobble.mammoth.internal.documents.DocumentElement;
import org.zwobble.mammoth.internal.documents.HasChildren;
import org.zwobble.mammoth.internal.documents.Note;
import org.zwobble.mammoth.internal.documents.Notes;
import org.zwobble.mammoth.internal.documents.NumberingStyle;
import org.zwobble.mammoth.internal.documents.Paragraph;
import org.zwobble.mammoth.internal.documents.TableRow;
import org.zwobble.mammoth.internal.docx.ContentTypes;
import org.zwobble.mammoth.internal.docx.ContentTypesXml;
import org.zwobble.mammoth.internal.docx.Numbering;
import org.zwobble.mammoth.internal.docx.NumberingXml;
import org.zwobble.mammoth.internal.docx.OfficeXml;
import org.zwobble.mammoth.internal.docx.RelationshipsXml;
import org.zwobble.mammoth.internal.docx.StylesXml;
import org.zwobble.mammoth.internal.util.Streams;
import org.zwobble.mammoth.internal.xml.XmlElement;

public final class ObjectTransformer implements Function {
    // Chooses which of the delegated transformations apply() performs.
    public final int selector;

    public  ObjectTransformer (int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final  Object apply(Object object) {
        // The switch keys on the final field, so an instance always performs the same conversion
        // on every call.
        switch (this.selector) {
            case 0: {
                return new ByteArrayInputStream((byte[])object);
            }
            case 1: {
                return CellFormat.a((Locale)object);
            }
            case 2: {
                return ((Comment)object).getCommentId();
            }
            case 3: {
                // The boolean result is autoboxed because apply must return Object.
                return ((TableRow)object).isHeader();
            }
            case 4: {
                return RawText.b((DocumentElement)object);
            }
            case 5: {
                return ((HasChildren)object).getChildren();
            }
            case 6: {
                return RawText.a((Paragraph)object);
            }
            case 7: {
                return ((Note)object).getId();
            }
            case 8: {
                return ((Note)object).getNoteType();
            }
            case 9: {
                // Case 9 passes the list to Notes.b, while case 14 constructs a new Notes from the
                // same kind of list.
                return Notes.b((List)object);
            }
            case 10: {
                return ZipFile.a((String)object);
            }
            case 11: {
                return ContentTypes.a((String)object);
            }
            case 12: {
                return ContentTypesXml.a((XmlElement)object);
            }
            case 13: {
                return ContentTypesXml.b((XmlElement)object);
            }
            case 14: {
                return new Notes((List)object);
            }
            case 15: {
                // Cases 12 to 16 and 18 take an already parsed XmlElement, while case 17 takes a
                // raw InputStream.
                return ContentTypesXml.readContentTypesXmlElement((XmlElement)object);
            }
            case 16: {
                return RelationshipsXml.readRelationshipsXmlElement((XmlElement)object);
            }
            case 17: {
                return OfficeXml.parseXml((InputStream)object);
            }
            case 18: {
                return StylesXml.readStylesXmlElement((XmlElement)object);
            }
            case 19: {
                return Streams.toString((InputStream)object);
            }
            case 20: {
                // Cases 20 to 26 all call Numbering static helpers, but their argument types
                // differ. Case 20 takes an AbstractNum, cases 21 to 23 and 25 an AbstractNumLevel,
                // case 24 a NumberingStyle and case 26 a Num.
                return Numbering.j((Numbering.AbstractNum)object);
            }
            case 21: {
                return Numbering.a((Numbering.AbstractNumLevel)object);
            }
            case 22: {
                return Numbering.c((Numbering.AbstractNumLevel)object);
            }
            case 23: {
                return Numbering.e((Numbering.AbstractNumLevel)object);
            }
            case 24: {
                return Numbering.d((NumberingStyle)object);
            }
            case 25: {
                return Numbering.b((Numbering.AbstractNumLevel)object);
            }
            case 26: {
                return Numbering.k((Numbering.Num)object);
            }
            case 27: {
                return NumberingXml.a((XmlElement)object);
            }
            case 28: {
                return NumberingXml.b((XmlElement)object);
            }
        }
        // Reached by any selector outside 0 to 28, for example 29 or -1.
        return NumberingXml.c((XmlElement)object);
    }
}
