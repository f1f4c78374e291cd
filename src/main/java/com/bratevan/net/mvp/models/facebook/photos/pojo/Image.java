/*
 * Gson target for one image size: the JSON width is read into size and the source link into url.
 */
package com.bratevan.net.mvp.models.facebook.photos.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

	@Expose
	@SerializedName("width")
	private int size;
	@Expose
	@SerializedName("source")
	private String url;

	public int getSize() {
		return size;
	}

	public String getUrl() {
		return url;
	}
}
