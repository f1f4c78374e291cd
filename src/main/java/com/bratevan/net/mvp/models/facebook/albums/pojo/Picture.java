/*
 * Gson target for a picture wrapper whose "data" object holds the image url and the is_silhouette
 * flag.
 */
package com.bratevan.net.mvp.models.facebook.albums.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Picture {

	@Expose
	@SerializedName("data")
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {

		@Expose
		@SerializedName("is_silhouette")
		private boolean silhouette;
		@Expose
		@SerializedName("url")
		private String url;

		public boolean isSilhouette() {
			return silhouette;
		}

		public String getUrl() {
			return url;
		}
	}
}
