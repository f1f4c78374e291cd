/*
 * Gson model for a response holding an id and an albums object; only the album list has a getter.
 */
package com.bratevan.net.mvp.models.facebook.albums.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFacebookPhotoModel {

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("albums")
	private AlbumListModel albumListModel;

	public AlbumListModel getAlbumListModel() {
		return albumListModel;
	}
}
