/*
 * Returns a random UUID that is made on the first call and stored in the INSTALLATION file under
 * the app's files directory, so later calls read back the same id while that file exists.
 */
package demo.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 每次安装一个 id，存在应用的 files 目录
 */
public class SDKInstallations {

	private static final String INSTALLATION = "INSTALLATION";

	/**
	 * Synchronized on the class so two threads cannot both find no file and write different ids.
	 */
	public synchronized static String id(Context context) {
		File file = new File(context.getFilesDir(), INSTALLATION);
		try {
			if (!file.exists()) {
				FileOutputStream out = new FileOutputStream(file);
				out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
				out.close();
			}
			FileInputStream in = new FileInputStream(file);
			// The buffer is sized to the file, and the string is built from only the bytes that
			// read returned.
			byte[] bytes = new byte[(int) file.length()];
			int read = in.read(bytes);
			in.close();
			return new String(bytes, 0, read, "UTF-8");
		} catch (IOException e) {
			// I/O errors surface as an unchecked RuntimeException rather than an empty id.
			throw new RuntimeException(e);
		}
	}
}
