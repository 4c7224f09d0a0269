package xmlbean.accessors;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;

// Kind 0 reads the file at the index, any other kind inserts a new one there.
public final class FileFunction implements Function {
    public final int kind;
    public final TestCaseImpl.FilesImpl files;

    public FileFunction(TestCaseImpl.FilesImpl files, int kind) {
        this.kind = kind;
        this.files = files;
    }

    @Override
    public final Object apply( Object param ) {
        int kind = this.kind;
        // The param must be an Integer; null or any other type throws here before the files are
        // read or changed.
        int index = (Integer) param;

        switch (kind) {
            // Every kind except 0 lands here, so any nonzero value, negative included, inserts a
            // new file.
            default:
                return files.insertNewFile( index );
            case 0:
                return files.getFileArray( index );
        }
    }
}
