/*
 * Builds an Album from an album record: id, name, plus cover photo id, silhouette flag and URL. A
 * null record gives null.
 */
package com.bratevan.net.mvp.models.facebook.albums;

import com.bratevan.net.mvp.models.facebook.albums.pojo.Datum;

public class AlbumDataMapper {

	public static Album map(Datum entity) {
		return entity != null ?
				new Album(entity.getId(), entity.getName(),
						entity.getCoverPhoto().getId(),
						entity.getCoverPhoto().getPicture().getData().isSilhouette(),
						entity.getCoverPhoto().getPicture().getData().getUrl())
				: null;
	}
}
