// Stands in for iText 5 (com.itextpdf:itextpdf, AGPL, not used): thin class handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Document {
    private final com.lowagie.text.Document document = new com.lowagie.text.Document();

    public void open() { document.open(); }

    public boolean newPage() { return document.newPage(); }

    /** A Paragraph or an Image. */
    public boolean add(Element element) throws DocumentException {
        try {
            return document.add(element instanceof Image ? ((Image) element).image : (com.lowagie.text.Element) element);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void close() { document.close(); }

    /** Stand-in plumbing (not iText API): the OpenPDF document PdfWriter writes. */
    public com.lowagie.text.Document openPdfDocument() { return document; }
}
