// Stands in for iText 5 (com.itextpdf:itextpdf, AGPL, not used): thin class handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {
    public Font(BaseFont baseFont, float size) {
        super(baseFont.openPdfFont(), size);
    }
}
