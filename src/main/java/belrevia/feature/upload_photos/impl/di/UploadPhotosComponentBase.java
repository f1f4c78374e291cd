/*
 * Empty abstract base class with no members or behavior.
 */
package belrevia.feature.upload_photos.impl.di;

public abstract class UploadPhotosComponentBase {
}
