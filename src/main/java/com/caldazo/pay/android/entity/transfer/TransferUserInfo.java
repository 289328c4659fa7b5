/*
 * Serializable pair of a transfer number and the MemberInfo it concerns, held in public fields.
 */
package com.caldazo.pay.android.entity.transfer;

import com.caldazo.pay.android.entity.login.MemberInfo;

import java.io.Serializable;

public class TransferUserInfo implements Serializable{

	private static final long serialVersionUID = -1580046802148008092L;
	public String transferNo;
	public MemberInfo member;
}
