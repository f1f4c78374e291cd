/*
 * Gson target for one album entry of the list: its id, its name and the nested cover photo, each
 * left null when the JSON omits that key.
 */
package com.bratevan.net.mvp.models.facebook.albums.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("cover_photo")
	private CoverPhoto coverPhoto;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public CoverPhoto getCoverPhoto() {
		return coverPhoto;
	}
}
