// Stands in for iText 5 (com.itextpdf:itextpdf, AGPL, not used): thin class handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class BaseFont {
    public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;
    public static final boolean EMBEDDED = com.lowagie.text.pdf.BaseFont.EMBEDDED;

    private final com.lowagie.text.pdf.BaseFont font;

    private BaseFont(com.lowagie.text.pdf.BaseFont font) { this.font = font; }

    /**
     * A TrueType font by name, found as iText finds it: a file, else a class-path resource (on a device the APK's
     * "assets/x.ttf" entries are), else, for "assets/x.ttf", the running application's asset x.ttf.
     */
    public static BaseFont createFont(String name, String encoding, boolean embedded) throws DocumentException, IOException {
        byte[] bytes = read(name);
        if (bytes == null) throw new IOException(name + " not found as file or resource.");
        try {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded, true, bytes, null));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** Stand-in plumbing (not iText API): the OpenPDF font Font draws with. */
    public com.lowagie.text.pdf.BaseFont openPdfFont() { return font; }

    private static byte[] read(String name) throws IOException {
        File file = new File(name);
        if (file.isFile()) return Files.readAllBytes(file.toPath());
        ClassLoader loader = BaseFont.class.getClassLoader();
        try (InputStream in = loader == null ? null : loader.getResourceAsStream(name)) {
            if (in != null) return readAll(in);
        }
        if (name.startsWith("assets/")) {
            try (InputStream in = applicationAssets().open(name.substring("assets/".length()))) {
                return readAll(in);
            } catch (IOException | ReflectiveOperationException | RuntimeException notThere) {
                return null;
            }
        }
        return null;
    }

    private static android.content.res.AssetManager applicationAssets() throws ReflectiveOperationException {
        // Not part of iText. Off a device this call fails and the font counts as not found.
        Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        return ((android.content.Context) application).getAssets();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
