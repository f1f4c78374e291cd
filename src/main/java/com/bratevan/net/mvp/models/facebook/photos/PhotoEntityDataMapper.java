/*
 * Turns photo records into Photo objects, choosing one image per record by comparing sizes with a
 * minimum resolution. createPhotos passes each record through createPhoto and drops those that
 * yield null. Both methods are static, so the injected instance holds no state.
 */
package com.bratevan.net.mvp.models.facebook.photos;

import com.bratevan.net.mvp.models.facebook.photos.pojo.Datum;
import com.bratevan.net.mvp.models.facebook.photos.pojo.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class PhotoEntityDataMapper {

	PhotoEntityDataMapper(){}

	// Takes the first image at least as large as minResolution, or the last one if none is.
	public static Photo createPhoto(Datum entity, Integer minResolution, String albumId) {
		Photo photo = null;
		if (entity != null) {
			Iterator iterator = entity.getImages().iterator();
			Image bestImage = null;
			while (iterator.hasNext()) {
				bestImage = (Image) iterator.next();
				// minResolution is unboxed here and must be non-null. Example: sizes 130, 480, 720
				// with minimum 400 stop at 480; with minimum 1000 the loop ends on 720.
				if (bestImage.getSize() >= minResolution) {
					break;
				}
			}

			// bestImage stays null only when the record has no images, and then no Photo is made.
			if (bestImage != null) {
				// The Photo records the requested minResolution, not the chosen image's size.
				photo = new Photo(entity.getId(), bestImage.getUrl(), minResolution, "fb", albumId);
			}
		}
		return photo;
	}

	public static List createPhotos(Collection entities, Integer minResolution, String albumId) {
		List photos = new ArrayList<>(20);
		for (Datum entity : (Collection<Datum>) entities) {
			Photo photo = createPhoto(entity, minResolution, albumId);
			if (photo != null) {
				photos.add(photo);
			}
		}

		return photos;
	}
}
