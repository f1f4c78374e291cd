/*
 * Immutable value for one photo: every field is set once in the constructor and only read
 * afterwards.
 */
package com.bratevan.net.mvp.models.facebook.photos;

public class Photo {

	private final String id;
	private final String url;
	/**
	 * A boxed Integer, so it can be null where no size is known, and unboxing a null throws
	 * NullPointerException.
	 */
	private final Integer resolution;
	private final String source;
	private final String albumId;

	public Photo(String id, String url, Integer resolution, String source, String albumId) {
		this.id = id;
		this.url = url;
		this.resolution = resolution;
		this.source = source;
		this.albumId = albumId;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public Integer getResolution() {
		return resolution;
	}

	public String getSource() {
		return source;
	}

	public String getAlbumId() {
		return albumId;
	}
}
