package app.filter;

import java.io.File;
import java.io.FileFilter;

import org.apache.xmlbeans.impl.tool.CodeGenUtil;
import org.apache.xmlbeans.impl.tool.XsbDumper;

/**
 * The mode is fixed at construction, so one instance always applies the same check.
 */
public final class ModeFileFilter implements FileFilter {
	// 0 uses the CodeGenUtil check, any other value the XsbDumper check
	public final int mode;

	public ModeFileFilter(int mode) {
		this.mode = mode;
	}

	@Override
	public boolean accept(File file) {
		// Any mode other than 0, including negative values, falls through to the XsbDumper check.
		switch (mode) {
			case 0:
				return CodeGenUtil.c(file);
			default:
				return XsbDumper.a(file);
		}
	}
}
