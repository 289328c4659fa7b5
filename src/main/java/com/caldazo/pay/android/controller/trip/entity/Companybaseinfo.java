/*
 * Holds a seller's profile as plain fields: identity, images, sales and visit counts, rating,
 * review count and product count. Every value is a String, the numeric ones included, so callers
 * must parse before comparing or adding, and any field left unset reads back as null. The
 * accessors only store and return values, with no checks.
 */
package com.caldazo.pay.android.controller.trip.entity;

public class Companybaseinfo {

	private String memberId;
	private String banner;// 商家信息图片
	private String logo;// 商家logo
	/**
	 * totalSale, totalVisit, totalComments and productCount are counts kept as text, so compared
	 * as strings "10" sorts before "9".
	 */
	private String totalSale;// 热卖商品
	private String totalVisit;// 浏览量
	private String companyName;// 公司名称
	private String starLevel;// 等级
	/**
	 * positiveComRate is also a String, so this class does not fix whether it holds a fraction or
	 * a percentage; the setter stores it unchanged.
	 */
	private String positiveComRate;// 好评率
	private String successSale;
	private String totalComments;// 总评论数
	private String productCount;// 产品数量
	
	
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getBanner() {
		return banner;
	}
	public void setBanner(String banner) {
		this.banner = banner;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getTotalSale() {
		return totalSale;
	}
	public void setTotalSale(String totalSale) {
		this.totalSale = totalSale;
	}
	public String getTotalVisit() {
		return totalVisit;
	}
	public void setTotalVisit(String totalVisit) {
		this.totalVisit = totalVisit;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getStarLevel() {
		return starLevel;
	}
	public void setStarLevel(String starLevel) {
		this.starLevel = starLevel;
	}
	public String getPositiveComRate() {
		return positiveComRate;
	}
	public void setPositiveComRate(String positiveComRate) {
		this.positiveComRate = positiveComRate;
	}
	public String getSuccessSale() {
		return successSale;
	}
	public void setSuccessSale(String successSale) {
		this.successSale = successSale;
	}
	public String getTotalComments() {
		return totalComments;
	}
	public void setTotalComments(String totalComments) {
		this.totalComments = totalComments;
	}
	public String getProductCount() {
		return productCount;
	}
	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}
}
