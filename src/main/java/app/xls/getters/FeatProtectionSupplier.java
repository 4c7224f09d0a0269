/*
 * Exposes one chosen value of a POI FeatProtection through Supplier, and the selector fixed at
 * construction decides which accessor each get() call uses.
 */
package app.xls.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.FeatProtection;

public final class FeatProtectionSupplier implements Supplier {

    // picks which value of the protection get() returns
    public final int selector;
    public final FeatProtection protection;

    public FeatProtectionSupplier(FeatProtection protection, int selector) {
        this.selector = selector;
        this.protection = protection;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return protection.getFSD();

            // Selectors 1 and 2 still match their own cases below, so only values other than 0, 1
            // and 2 fall to this branch.
            default:
                return FeatProtection.a(protection);

            case 1:
                return protection.getPasswordVerifier();

            case 2:
                return protection.getTitle();
        }
    }
}
