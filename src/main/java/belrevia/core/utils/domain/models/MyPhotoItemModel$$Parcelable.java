/*
 * Parceler wrapper that writes a MyPhotoItemModel into an Android Parcel and rebuilds it, using
 * identity numbers so that an object seen again is written as a reference only. The nested photo
 * is written and read through Photo$$Parcelable with the same IdentityCollection, so a Photo
 * shared by several items stays one instance after reading. read must take the fields in the same
 * order write puts them: flags, enum name, photo, progress, strings, Uri, local flag.
 */
package belrevia.core.utils.domain.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyPhotoItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<MyPhotoItemModel>
{

  private MyPhotoItemModel myPhotoItemModel$$0;
  public static final Creator<MyPhotoItemModel$$Parcelable> CREATOR = new Creator<MyPhotoItemModel$$Parcelable>() {
    @Override
    public MyPhotoItemModel$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new MyPhotoItemModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public MyPhotoItemModel$$Parcelable[] newArray(int size) {
      return new MyPhotoItemModel$$Parcelable[size];
    }
  };

  public MyPhotoItemModel$$Parcelable(MyPhotoItemModel myPhotoItemModel$$2) {
    myPhotoItemModel$$0 = myPhotoItemModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(myPhotoItemModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(MyPhotoItemModel myPhotoItemModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$0 = identityMap$$1.getKey(myPhotoItemModel$$1);
    // An identity other than -1 means this exact instance was already written in this operation,
    // so only its number goes out.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(myPhotoItemModel$$1));
    parcel$$1.writeInt(myPhotoItemModel$$1.isDeleting ? 1 : 0);
    // The enum is stored by name, with null kept as a null string; renaming a constant breaks
    // reading of data written under the old name.
    parcel$$1.writeString(myPhotoItemModel$$1.viewType == null ? null : myPhotoItemModel$$1.viewType.name());
    // The photo's own identity and fields are written inline here, which is why read has to call
    // Photo$$Parcelable.read at the same point.
    Photo$$Parcelable.write(myPhotoItemModel$$1.photo, parcel$$1, flags, identityMap$$1);
    parcel$$1.writeFloat(myPhotoItemModel$$1.progress);
    parcel$$1.writeString(myPhotoItemModel$$1.tag);
    parcel$$1.writeString(myPhotoItemModel$$1.message);
    // The Uri is written as a nested Parcelable, carrying its class name, and is read back with
    // this class's class loader.
    parcel$$1.writeParcelable(myPhotoItemModel$$1.uri, flags);
    parcel$$1.writeInt(myPhotoItemModel$$1.isLocal ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MyPhotoItemModel getParcel() {
    return myPhotoItemModel$$0;
  }

  /**
   * Returns the cached instance for a known identity and throws if that identity is only reserved,
   * which signals a circular reference that is still being built.
   */
  public static MyPhotoItemModel read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MyPhotoItemModel) identityMap$$2.get(identity$$1);
    }
    MyPhotoItemModel myPhotoItemModel$$3 = new MyPhotoItemModel();
    int key$$0 = identityMap$$2.reserve();
    identityMap$$2.put(key$$0, myPhotoItemModel$$3);
    myPhotoItemModel$$3.isDeleting = parcel$$3.readInt() == 1;
    String string$$0 = parcel$$3.readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name matches no MyPhotoItemType
    // constant.
    myPhotoItemModel$$3.viewType = string$$0 == null ? null : (MyPhotoItemModel.MyPhotoItemType) Enum.valueOf(MyPhotoItemModel.MyPhotoItemType.class, string$$0);
    myPhotoItemModel$$3.photo = Photo$$Parcelable.read(parcel$$3, identityMap$$2);
    myPhotoItemModel$$3.progress = parcel$$3.readFloat();
    myPhotoItemModel$$3.tag = parcel$$3.readString();
    myPhotoItemModel$$3.message = parcel$$3.readString();
    myPhotoItemModel$$3.uri = (Uri) parcel$$3.readParcelable(MyPhotoItemModel$$Parcelable.class.getClassLoader());
    myPhotoItemModel$$3.isLocal = parcel$$3.readInt() == 1;
    // Re-registering under the parcel's identity lets later references with that number resolve to
    // this object.
    identityMap$$2.put(identity$$1, myPhotoItemModel$$3);
    return myPhotoItemModel$$3;
  }
}
