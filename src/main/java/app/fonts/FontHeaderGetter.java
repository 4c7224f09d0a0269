/*
 * Supplies one value from a font header per instance, picked by the tag given at construction from
 * thirty possible reads. Named getters cover panose bytes, charset, italic flag, weight, names and
 * flags. Fourteen tags instead hand the header to static single-letter methods on FontHeader. The
 * panose contrast and stroke reads live in FontHeaderPanoseGetter, which uses the same tag
 * pattern.
 */
package app.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.fonts.FontHeader;

public final class FontHeaderGetter implements Supplier {
    public final int tag;
    public final FontHeader fontHeader;
    public FontHeaderGetter(final FontHeader fontHeader, int tag) {
        this.tag = tag;
        this.fontHeader = fontHeader;
    }

    @Override
    public final Object get() {
        // Tags 0 to 28 are listed. Everything else, such as 29 or -1, reaches the default and
        // returns getPanoseProportion.
        switch(tag) {
            case 0:
                return FontHeader.l(fontHeader);
            case 1:
                return FontHeader.j(fontHeader);
            case 2:
                // Tags 2 to 5 and 26 to 29 together read eight panose fields here.
                return fontHeader.getPanoseArmStyle();
            case 3:
                return fontHeader.getPanoseLetterForm();
            case 4:
                return fontHeader.getPanoseMidLine();
            case 5:
                return fontHeader.getPanoseXHeight();
            case 6:
                return fontHeader.getCharset();
            case 7:
                // isItalic is autoboxed to Boolean, and the numeric getters likewise come back
                // boxed.
                return fontHeader.isItalic();
            case 8:
                return fontHeader.getWeight();
            case 9:
                return FontHeader.b(fontHeader);
            case 10:
                return FontHeader.d(fontHeader);
            case 11:
                return FontHeader.i(fontHeader);
            case 12:
                return FontHeader.c(fontHeader);
            case 13:
                return FontHeader.h(fontHeader);
            case 14:
                return FontHeader.n(fontHeader);
            case 15:
                return FontHeader.p(fontHeader);
            case 16:
                return FontHeader.u(fontHeader);
            case 17:
                return FontHeader.k(fontHeader);
            case 18:
                return FontHeader.m(fontHeader);
            case 19:
                return fontHeader.getFamilyName();
            case 20:
                return fontHeader.getStyleName();
            case 21:
                return fontHeader.getVersionName();
            case 22:
                return FontHeader.s(fontHeader);
            case 23:
                return fontHeader.getFullName();
            case 24:
                return FontHeader.r(fontHeader);
            case 25:
                return fontHeader.getFlags();
            case 26:
                return fontHeader.getPanoseFamily();
            case 27:
                return fontHeader.getPanoseSerif();
            case 28:
                return fontHeader.getPanoseWeight();
            default:
                return fontHeader.getPanoseProportion();
        }
    }
}
