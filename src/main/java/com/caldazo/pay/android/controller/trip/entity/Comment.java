/*
 * Holds two rating values, starAverageNum and startNum, as strings that stay null until set;
 * callers parse them before doing any arithmetic.
 */
package com.caldazo.pay.android.controller.trip.entity;

public class Comment {
	private String starAverageNum;
	private String startNum;

	public String getStarAverageNum() {
		return starAverageNum;
	}

	public void setStarAverageNum(String starAverageNum) {
		this.starAverageNum = starAverageNum;
	}

	public String getStartNum() {
		return startNum;
	}

	public void setStartNum(String startNum) {
		this.startNum = startNum;
	}

}
