/*
 * Groups one image folder's name and images; count is a separate field and is not derived from
 * imageList.
 */
package com.caldazo.pay.android.controller.region.model;

import java.util.List;

/***
 * 一个图片文件夹的实体类
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public boolean selected = false;
	public List<ImageItem> imageList;
}
