// Stands in for iText 5 (com.itextpdf:itextpdf, AGPL, not used): thin class handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph implements Element {
    public Paragraph(String text, Font font) {
        super(text, font);
    }
}
