/*
 * Serializable record of one image's source, thumbnail and service paths, its id and a selection
 * flag.
 */
package com.caldazo.pay.android.controller.region.model;

import java.io.Serializable;

/****
 * 这个类主要是用来进行图片显示的imageItem
 */
public class ImageItem implements Serializable{

	/**
	 * A fixed id keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = -7188270558443739436L;
	public String sourcePath;
	public String thumbnailPath;
	public String servicePath;
	public String imageId;
	public boolean isSelected = false;

	public ImageItem() {
	}

	public ImageItem(String sourcePath) {
		this.sourcePath = sourcePath;
	}


}
