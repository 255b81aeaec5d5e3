/*
 * Turns a message into a hex string: its UTF-8 bytes are XORed with the repeating UTF-8 key bytes,
 * each byte's two nibbles are swapped, and each byte is written as two hex digits. The public
 * encode goes through a lazily created singleton whose buffer field is replaced on every call.
 */
package com.elvitor.crypto;

import java.io.UnsupportedEncodingException;

/**
 * 异或运算与16进制编码。
 * */
public final class XorHexEncoder {
	private static XorHexEncoder instance = null;
	private StringBuilder buffer;
	
	private static XorHexEncoder getInstance(){
		if(instance==null)
			instance = new XorHexEncoder();
		return instance;
	}
	
	/**
	 * 将消息字符串按密钥字符串逐字节异或，交换每字节的高低4位后编码为16进制字符串
	 * @param msg 消息字符串
	 * @param key 密钥字符串
	 * @return 16进制字符串；消息或密钥为空时返回空串
	 */
	public static String encode(String msg,String key){
		getInstance().buffer = null;
		System.gc();
		return getInstance().xorEncode(msg,key);
	}
	
	private String xorEncode(String msg,String key){
		String result = "";
		if(msg==null || msg.equals(null) || msg.equals(""))
			return result;
		if(key==null || key.equals(null) || key.equals(""))
			return result;
		byte[] msgb = null,keyb = null;
		try {
			msgb=msg.getBytes("utf-8");
			keyb=key.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(msgb==null || keyb==null)
			return result;
		int len = msgb.length, keylen = keyb.length;
		byte[] newBytes = new byte[len];
		// j walks the key and is set to -1 after the key's last byte, so the increment brings it
		// back to 0; a 3-byte message with a 2-byte key uses key indexes 0, 1, 0.
		for(int i=0,j=0;i<len;i++,j++)
		{
			newBytes[i] = (byte)(msgb[i]^keyb[j]);
			if(j==keylen-1)
				j=-1;
		}
		// Swaps the high and low nibble, for example 0x3A becomes 0xA3.
		for(int i=0;i<len;i++){
			newBytes[i] = (byte) (
			((byte)((newBytes[i]&0xF0) >> 4)) |
			(byte)((newBytes[i]&0x0F) << 4));
		}
		buffer = new StringBuilder("");
		if (newBytes.length<=0) 
			return null;
		for (int i = 0; i < newBytes.length; i++) {
			// Masking with 0xFF stops negative bytes from sign-extending, and the padding below
			// keeps every byte at two digits, so 0x05 gives 05 and the output is twice the UTF-8
			// byte count.
			String hex = Integer.toHexString(newBytes[i] & 0xFF);
	        if (hex.length() < 2) {
	            buffer.append(0);
	        }
	        buffer.append(hex);
	    }
		System.gc();
		return buffer.toString();
	}
	
}
