package com.tnkfactory.ad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2 {

	/**
	 * Replaces the file's content with data; the file's last-modified time becomes now.
	 */
	public static void writeFile(byte[] data, File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
