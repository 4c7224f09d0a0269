/*
 * Companion to FontHeaderGetter for the same header type, where the tag fixed at construction
 * picks one of nine reads. Tag 0 returns getPanoseContrast and tag 1 getPanoseStroke. Tags 2 to 7
 * pass the header to static single-letter methods on FontHeader, and any other value goes to g.
 */
package app.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.fonts.FontHeader;

public final class FontHeaderPanoseGetter implements Supplier {
    public final int tag;
    public final FontHeader fontHeader;
    public FontHeaderPanoseGetter(final FontHeader fontHeader, int tag) {
        this.tag = tag;
        this.fontHeader = fontHeader;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return fontHeader.getPanoseContrast();
            case 1:
                return fontHeader.getPanoseStroke();
            case 2:
                return FontHeader.t(fontHeader);
            case 3:
                return FontHeader.q(fontHeader);
            case 4:
                return FontHeader.f(fontHeader);
            case 5:
                return FontHeader.e(fontHeader);
            case 6:
                return FontHeader.a(fontHeader);
            case 7:
                return FontHeader.o(fontHeader);
            default:
                return FontHeader.g(fontHeader);
        }
    }

}
