/*
 * Gson target for an album's cover photo, holding its id and a nested Picture; either is null when
 * the JSON omits it.
 */
package com.bratevan.net.mvp.models.facebook.albums.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoverPhoto {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("picture")
	private Picture picture;

	public String getId() {
		return id;
	}

	public Picture getPicture() {
		return picture;
	}
}
