/*
 * Compresses and expands byte arrays in memory with java.util.zip gzip streams; an IOException is
 * printed and turned into a null return.
 */
package com.elvitor.contactsync;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * gzip 压缩与解压。
 * */
public final class GzipUtil {

	/**
	 * 压缩
	 * @return gzip 数据；失败时返回 null
	 */
	public static byte[] compress(byte[] data) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(data);
			// close() writes the gzip trailer, so the bytes are taken only after it; taking them
			// earlier would leave the stream incomplete.
			gzip.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 解压
	 * @return 原数据；失败时返回 null
	 */
	public static byte[] decompress(byte[] data) {
		try {
			GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the data, which ends the loop; input that is not gzip
			// raises an IOException and gives null.
			for (int n; (n = gzip.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			gzip.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
