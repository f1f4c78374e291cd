/*
 * Gson target for one photo entry: its id and the list of images offered for it, each null when
 * the JSON omits it.
 */
package com.bratevan.net.mvp.models.facebook.photos.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("images")
	private List<Image> images;

	public String getId() {
		return id;
	}

	public List<Image> getImages() {
		return images;
	}
}
