/*
 * Static helpers with no shared state: small arithmetic formulas, stack and end-of-list access,
 * string concatenation, and writes into PDF dictionaries or the Android error log.
 */
package app.util;

import android.util.Log;

import com.itextpdf.text.pdf.ByteBuffer;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AppUtils {

    /** Calculates v0 * v1 + v2 + v3. */
    public static double calculatePointComponent(double v0, double v1, double v2, double v3) {
        // Example: (2, 3, 4, 5) gives 2*3 + 4 + 5 = 15.
        return v0 * v1 + v2 + v3;
    }

    /** Calculates (x1-x2)*s+o. */
    public static double applyCoordinateTransform(double x1, double x2, double s, double o) {
        // Example: (10, 4, 2, 1) gives (10 - 4) * 2 + 1 = 13.
        return (x1 - x2) * s + o;
    }

    /** Calculates (x1*v1+x2)*mult. */
    public static double projectValueWithOffset(double x1, double v1, double x2, double mult) {
        return (x1 * v1 + x2) * mult;
    }

    /** Calculates (x1*x2)*v1+x3. */
    public static double scaleValueWithOffset(double x1, double x2, double v1, double x3) {
        return x1 * x2 * v1 + x3;
    }

    /** Calculates x0-x1*x2*v1. */
    public static double computeSubtraction(double x1, double x2, double v1, double x0) {
        // The minuend x0 is the last parameter: (2, 3, 4, 100) gives 100 - 24 = 76.
        return x0 - x1 * x2 * v1;
    }

    public static StackTraceElement[] getStackTraceArray() {
        // The trace is taken where the Throwable is created, so element 0 is normally this method
        // and the caller sits at index 1.
        return new Throwable().getStackTrace();
    }

    /** Returns the element at the given distance from the end of the list. */
    public static Object getFromEnd(ArrayList list, int offset) {
        // Offset 1 returns the last element. Offset 0, or an offset larger than the size, gives an
        // invalid index and throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    /** Removes the element at the given distance from the end of the list. */
    public static void removeFromEnd(List list, int offset) {
        // The int index selects remove(int), so the element is removed by position and never by
        // value. The offset rules match getFromEnd.
        list.remove(list.size() - offset);
    }

    public static int hashWithMultiplier(int hash1, int hash2, int mult) {
        // Integer.hashCode of an int is the int itself, so (3, 4, 31) gives 31 * 7 = 217; int
        // overflow wraps.
        return mult*(Integer.hashCode(hash1) + hash2);
    }

    public static ByteBuffer appendName(PdfName tag, ByteBuffer buf, String suffix) {
        return buf.append(tag.getBytes()).append(suffix);
    }

    public static String concatWithLong(String p1, long v, String p2) {
        return new StringBuilder(p1).append(v).append(p2).toString();
    }

    public static String appendToStringBuilder(int v, StringBuilder sb ) {
        // Changes sb and returns all of its text, not just the new part; 255 appends ff and -1
        // appends ffffffff.
        sb.append(Integer.toHexString(v));
        return sb.toString();
    }

    public static String concatStrings(String p1, String p2, String p3, String p4, String p5) {
        // A null p1 makes the StringBuilder constructor throw NullPointerException, while null
        // later parts are appended as the text null.
        return new StringBuilder(p1).append(p2).append(p3).append(p4).append(p5).toString();
    }
    public static StringBuilder concatStrings1(String p1, String p2, String p3, String p4, String p5) {
        return new StringBuilder(p1).append(p2).append(p3).append(p4).append(p5);
    }
    public static String concatStrings2(String p1, String p2, String p3, int v, String p4) {
        return new StringBuilder(p1).append(p2).append(p3).append(v).append(p4).toString();
    }
    public static StringBuilder concatStrings3(String p1, String p2, String p3, int v, String p4) {
        return new StringBuilder(p1).append(p2).append(p3).append(v).append(p4);
    }
    public static String appendSubStringToStringBuilder(StringBuilder sb, int s, String p) {
        // s must lie between 0 and p.length(). With p "abcdef" and s 2 it appends cdef, and s
        // equal to the length appends nothing.
        sb.append(p.substring(s));
        return sb.toString();
    }

    public static void appendIntAndStrings(StringBuilder sb, int v, String p1, String p2, String p3) {
        sb.append(v);
        sb.append(p1);
        sb.append(p2);
        sb.append(p3);
    }

    public static void printFourStrings(PrintStream ps, String p1, String p2, String p3, String p4) {
        ps.println(p1);
        ps.println(p2);
        ps.println(p3);
        ps.println(p4);
    }

    public static void putCharMapping(char c1, HashMap map, String p1, char c2, String p2) {
        // Both keys go into one map, so if p1 equals p2 the second put wins and the key maps to
        // c2.
        map.put(p1, c1);
        map.put(p2, c2);
    }

    public static void putFloatArray(float[] data, PdfDictionary dict, PdfName key) {
        dict.put(key, new PdfArray(data));
    }

    public static void logErrorStrings(String p1, String p2, String tag) {
        Log.e(tag, new StringBuilder(p1).append(p2).toString());
    }

    public static void putPdfNumberToDict(int n, PdfDictionary dict, PdfName key) {
        dict.put(key, new PdfNumber(n));
    }

}
