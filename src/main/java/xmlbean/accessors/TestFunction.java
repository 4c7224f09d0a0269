package xmlbean.accessors;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;

// Kind 0 reads the test at the index, any other kind inserts a new one there.
public final class TestFunction implements Function {
    public final int kind;
    public final TestsDocumentImpl.TestsImpl tests;

    public TestFunction(TestsDocumentImpl.TestsImpl tests, int kind) {
        this.kind = kind;
        this.tests = tests;
    }

    @Override
    public final Object apply( Object param ) {
        int kind = this.kind;
        // The param must be an Integer; null or any other type throws here before the tests are
        // read or changed.
        int index = (Integer) param;

        switch (kind) {
            // Every kind except 0 lands here, so any nonzero value, negative included, inserts a
            // new test.
            default:
                return tests.insertNewTest( index );
            case 0:
                return tests.getTestArray( index );
        }
    }
}
