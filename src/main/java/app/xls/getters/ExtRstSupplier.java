/*
 * Exposes one chosen value of a POI ExtRst record through the Supplier interface. The selector
 * fixed at construction decides which value each get() call returns.
 */
package app.xls.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.ExtRst;

public final class ExtRstSupplier implements Supplier {

    // picks which value of the record get() returns
    public final int selector;
    public final ExtRst rst;

    public ExtRstSupplier(ExtRst rst, int selector) {
        this.selector = selector;
        this.rst = rst;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return ExtRst.c(rst);

            // Although default is written second, Java still matches cases 1 to 5 first, so only
            // values other than 0 to 5 reach this branch.
            default:
                return ExtRst.a(rst);

            case 1:
                return rst.getFormattingFontIndex();

            case 2:
                return rst.getFormattingOptions();

            case 3:
                return rst.getNumberOfRuns();

            case 4:
                return rst.getPhoneticText();

            case 5:
                return rst.getPhRuns();
        }
    }
}
