/*
 * Parceler wrapper that writes an EntityBase into an Android Parcel and rebuilds it. Each object
 * goes out as an identity number, then its seven fields the first time it appears; later
 * appearances go out as the number alone. read must consume the fields in exactly the order write
 * produces them, and it shares one IdentityCollection per top-level operation so that repeated
 * references come back as one shared instance.
 */
package belrevia.core.utils.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EntityBase$$Parcelable
    implements Parcelable, ParcelWrapper<EntityBase>
{

  private EntityBase entityBase$$0;
  public static final Creator<EntityBase$$Parcelable> CREATOR = new Creator<EntityBase$$Parcelable>() {
    @Override
    public EntityBase$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new EntityBase$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public EntityBase$$Parcelable[] newArray(int size) {
      return new EntityBase$$Parcelable[size];
    }
  };

  public EntityBase$$Parcelable(EntityBase entityBase$$2) {
    entityBase$$0 = entityBase$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(entityBase$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Worked case: if the entity has not been seen in this collection, getKey gives -1, put assigns
   * a new identity such as 1, and 1 is written followed by the fields. If the same instance is
   * written again, only 1 is written.
   */
  public static void write(EntityBase entityBase$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$0 = identityMap$$1.getKey(entityBase$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(entityBase$$1));
    // Booleans are stored as ints 1 or 0; read treats only 1 as true.
    parcel$$1.writeInt(entityBase$$1.userError ? 1 : 0);
    parcel$$1.writeString(entityBase$$1.alertMessage);
    parcel$$1.writeInt(entityBase$$1.code);
    parcel$$1.writeInt(entityBase$$1.nextPage ? 1 : 0);
    parcel$$1.writeInt(entityBase$$1.error ? 1 : 0);
    parcel$$1.writeInt(entityBase$$1.status);
    parcel$$1.writeString(entityBase$$1.alertTitle);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public EntityBase getParcel() {
    return entityBase$$0;
  }

  /**
   * The leading int decides the path. A known identity returns the instance already built. A
   * reserved identity means that object is still being filled in, so the reference is circular,
   * and an exception is thrown.
   */
  public static EntityBase read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EntityBase) identityMap$$2.get(identity$$1);
    }
    EntityBase entityBase$$3 = new EntityBase();
    // Reserving and registering the new object before reading fields marks it as in progress for
    // the loop check above.
    int key$$0 = identityMap$$2.reserve();
    identityMap$$2.put(key$$0, entityBase$$3);
    entityBase$$3.userError = parcel$$3.readInt() == 1;
    entityBase$$3.alertMessage = parcel$$3.readString();
    entityBase$$3.code = parcel$$3.readInt();
    entityBase$$3.nextPage = parcel$$3.readInt() == 1;
    entityBase$$3.error = parcel$$3.readInt() == 1;
    entityBase$$3.status = parcel$$3.readInt();
    entityBase$$3.alertTitle = parcel$$3.readString();
    // Storing under the identity from the parcel lets later references with that number resolve to
    // this instance.
    identityMap$$2.put(identity$$1, entityBase$$3);
    return entityBase$$3;
  }
}
