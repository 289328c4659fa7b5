/*
 * Parses Alipay's raw result, key={value} parts separated by semicolons, into the resultStatus,
 * result and memo fields.
 */
package com.caldazo.pay.android.pay.alipay;

import android.text.TextUtils;

public class PayResult {

	public String resultStatus;

	public String result;

	public String memo;


	/**
	 * All fields stay null when the input is empty. Example: "resultStatus={9000};memo={}" sets
	 * resultStatus to 9000 and memo to an empty string.
	 */
	public PayResult(String rawResult) {

		if (!TextUtils.isEmpty(rawResult)) {
			String[] resultParams = rawResult.split(";");
			for (String resultParam : resultParams) {
				if (resultParam.startsWith("resultStatus")) {
					resultStatus = getValue(resultParam,"resultStatus");
				}
				if (resultParam.startsWith("result")) {
					result = getValue(resultParam,"result");
				}
				if (resultParam.startsWith("memo")) {
					memo = getValue(resultParam,"memo");
				}
			}
		}
	}

	// 取出 key={value} 中的 value
	private String getValue(String content, String key) {
		// Takes the text after key={ up to the last } in the part, so braces inside the value are
		// kept.
		String prefix = key + "={";
		return content.substring(content.indexOf(prefix) + prefix.length(),
				content.lastIndexOf("}"));
	}

}
