// Stands in for iText 5 (com.itextpdf:itextpdf, AGPL, not used): thin class handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(String message) { super(message); }

    public DocumentException(Exception cause) { super(cause.getMessage(), cause); }
}
