/*
 * Gson target for an album list answer: the "data" array becomes Datum items, or null when it is
 * absent.
 */
package com.bratevan.net.mvp.models.facebook.albums.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumListModel {

	@Expose
	@SerializedName("data")
	private List<Datum> data;

	public List<Datum> getData() {
		return data;
	}
}
