/*
 * Signs a string with SHA1withRSA using a Base64 PKCS#8 private key and returns the Base64
 * signature. It returns null after printing the stack trace if decoding, key parsing or signing
 * fails.
 */
package com.caldazo.pay.android.pay.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {

	private static final String ALGORITHM = "RSA";

	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	private static final String DEFAULT_CHARSET = "UTF-8";

	public static String sign(String content, String privateKey) {
		String charset = DEFAULT_CHARSET;
		try {
			PrivateKey priKey = null;
			KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);

			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
			priKey = keyFactory.generatePrivate(keySpec);

			java.security.Signature signature = java.security.Signature
					.getInstance(SIGN_ALGORITHMS);

			signature.initSign(priKey);
			// The content is signed as UTF-8 bytes, so verification must hash the same encoding.
			signature.update(content.getBytes(charset));

			byte[] signed = signature.sign();

			return Base64.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
