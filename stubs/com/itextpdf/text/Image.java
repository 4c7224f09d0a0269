// Stands in for iText 5 (com.itextpdf:itextpdf, AGPL, not used): thin class handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

import java.io.IOException;

public class Image implements Element {
    final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) { this.image = image; }

    /** A file path or URL of a JPEG, PNG, GIF, BMP or TIFF image. */
    public static Image getInstance(String filename) throws DocumentException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(filename));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void scaleToFit(float fitWidth, float fitHeight) { image.scaleToFit(fitWidth, fitHeight); }
}
