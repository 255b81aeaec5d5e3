package org.a.a;

import java.util.Base64;

/**
 * Stand-in for an outside Base64 codec that can't be had, done with java.util.Base64.
 */
public final class a_2 {
	/** Decodes; line breaks and other characters outside the alphabet are skipped. */
	public static byte[] a(String text) {
		return Base64.getMimeDecoder().decode(text);
	}

	/** Encodes. */
	public static String a(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
