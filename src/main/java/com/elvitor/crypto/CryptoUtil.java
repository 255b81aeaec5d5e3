/*
 * Encrypts and decrypts with Triple DES through one shared routine. Any failure, including a key
 * shorter than 24 bytes or the wrong key at decryption, yields null.
 */
package com.elvitor.crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES（DESede/ECB/PKCS5Padding）加解密，密钥为 24 字节。
 * */
public final class CryptoUtil {

	/**
	 * 加密
	 * @param key 24 字节密钥
	 * @param data 明文
	 * @return 密文；失败时返回 null
	 */
	public static byte[] encrypt(byte[] key, byte[] data) {
		return run(Cipher.ENCRYPT_MODE, key, data);
	}

	/**
	 * 解密
	 * @param key 24 字节密钥
	 * @param data 密文
	 * @return 明文；失败时返回 null
	 */
	public static byte[] decrypt(byte[] key, byte[] data) {
		return run(Cipher.DECRYPT_MODE, key, data);
	}

	private static byte[] run(int mode, byte[] key, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
			// PKCS5 padding rounds the ciphertext up to the next multiple of 8 bytes, so 10 bytes
			// of input become 16 and 16 become 24.
			return cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
