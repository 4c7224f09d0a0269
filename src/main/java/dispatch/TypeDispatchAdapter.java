/*
 * Implements nine callback interfaces from Play services tasks, Material shapes, Apache POI and
 * Commons IO in one class, each method forwarding to a library call or a constructor. The kind
 * fixed at construction is read by six of the methods, and each of them has its own set of codes.
 * A code that a method does not list falls to that method's default arm, so kind 27 makes
 * init(PackagePart) build XSLFTableStyles and makes init() build XSLFCommentAuthors. The Task
 * continuation, the corner-size operator and the shape acceptor ignore kind. Kind is final and is
 * the only field.
 */
package dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream;
import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xdgf.usermodel.XDGFMasterContents;
import org.apache.poi.xdgf.usermodel.XDGFMasters;
import org.apache.poi.xdgf.usermodel.XDGFPageContents;
import org.apache.poi.xdgf.usermodel.XDGFPages;
import org.apache.poi.xdgf.usermodel.XDGFShape;
import org.apache.poi.xdgf.usermodel.shape.ShapeVisitor;
import org.apache.poi.xdgf.usermodel.shape.ShapeVisitorAcceptor;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.poi.xslf.model.TextBodyPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFCommentAuthors;
import org.apache.poi.xslf.usermodel.XSLFDiagramDrawing;
import org.apache.poi.xslf.usermodel.XSLFNotes;
import org.apache.poi.xslf.usermodel.XSLFObjectData;
import org.apache.poi.xslf.usermodel.XSLFObjectShape;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFTableStyles;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public final class TypeDispatchAdapter implements Continuation, POIXMLRelation.PackagePartConstructor, SuccessContinuation, IOFunction, ShapeVisitorAcceptor, ShapeAppearanceModel.CornerSizeUnaryOperator, XSLFShape.ReparseFactory, AbstractByteArrayOutputStream.InputStreamConstructor, POIXMLRelation.NoArgConstructor {

    // Selects which operation the shared interface methods perform.
    public final int kind;

    public TypeDispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind and hands the finished task to Util.e, returning whatever it gives.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return Util.e(task);
    }

    /**
     * Ignores kind; the returned corner size comes straight from MaskableFrameLayout.a.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override // org.apache.poi.ooxml.POIXMLRelation.NoArgConstructor
    public POIXMLDocumentPart init() {
        // Builds a part without a backing package part. Kinds 18, 21, 23, 26 and 28 pick notes,
        // picture data, slide, table styles and object data, and every other value, including 0,
        // gives comment authors.
        switch (this.kind) {
            case 18:
                return new XSLFNotes();
            case 21:
                return new XSLFPictureData();
            case 23:
                return new XSLFSlide();
            case 26:
                return new XSLFTableStyles();
            case 28:
                return new XSLFObjectData();
            default:
                return new XSLFCommentAuthors();
        }
    }

    @Override // org.apache.poi.ooxml.POIXMLRelation.PackagePartConstructor
    public POIXMLDocumentPart init(PackagePart packagePart) throws IOException, XmlException {
        // Wraps an existing package part. Kinds 1 to 4 give the masters, master contents, pages
        // and page contents types, and kinds 19, 20, 22, 24 and 25 give the slide-show types. Any
        // other value gives table styles, and IOException or XmlException from a constructor
        // reaches the caller.
        switch (this.kind) {
            case 1:
                return new XDGFMasters(packagePart);
            case 2:
                return new XDGFMasterContents(packagePart);
            case 3:
                return new XDGFPages(packagePart);
            case 4:
                return new XDGFPageContents(packagePart);
            case 19:
                return new XSLFDiagramDrawing(packagePart);
            case 20:
                return new XSLFNotes(packagePart);
            case 22:
                return new XSLFPictureData(packagePart);
            case 24:
                return new XSLFSlide(packagePart);
            case 25:
                return new XSLFSlideLayout(packagePart);
            default:
                return new XSLFTableStyles(packagePart);
        }
    }

    @Override // org.apache.poi.xslf.usermodel.XSLFShape.ReparseFactory
    public XmlObject parse(XMLStreamReader reader) throws XmlException {
        // Kinds 11, 12 and 16 choose the paragraph, text body and object shape parsers, and any
        // other value the picture shape one; an XmlException from any of them propagates.
        switch (this.kind) {
            case 11:
                return ParagraphPropertyFetcher.parse(reader);
            case 12:
                return TextBodyPropertyFetcher.a(reader);
            case 16:
                return XSLFObjectShape.a(reader);
            default:
                return XSLFPictureShape.a(reader);
        }
    }

    /**
     * Ignores kind; the accept decision is ShapeVisitor.a's result for the shape.
     */
    @Override // org.apache.poi.xdgf.usermodel.shape.ShapeVisitorAcceptor
    public boolean accept(XDGFShape shape) {
        return ShapeVisitor.a(shape);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Kind 5 expects a ConfigContainer and any other value a FetchResponse, so an argument of
        // the other type fails with ClassCastException before FirebaseRemoteConfig is reached.
        switch (this.kind) {
            case 5:
                return FirebaseRemoteConfig.c((ConfigContainer) obj);
            case 6:
                return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(Object obj) {
        // Kind 8 passes the argument on uncast, while any other value requires a
        // ThresholdingOutputStream and throws ClassCastException for anything else.
        switch (this.kind) {
            case 8:
                return IOFunction.b(obj);
            default:
                return ThresholdingOutputStream.a((ThresholdingOutputStream) obj);
        }
    }

    @Override // org.apache.commons.io.output.AbstractByteArrayOutputStream.InputStreamConstructor
    public InputStream construct(byte[] buffer, int offset, int length) {
        // Both arms serve length bytes of buffer starting at offset, so offset 2 and length 5 read
        // buffer[2] through buffer[6]. Kind 13 gives the JDK stream, whose read methods are
        // synchronized, and any other value gives the Commons IO unsynchronized one.
        switch (this.kind) {
            case 13:
                return new ByteArrayInputStream(buffer, offset, length);
            default:
                return new UnsynchronizedByteArrayInputStream(buffer, offset, length);
        }
    }
}
