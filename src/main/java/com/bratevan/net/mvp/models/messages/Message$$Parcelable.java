/*
 * Writes a Message into an Android Parcel field by field for Parceler, and rebuilds it from one.
 * write and read must handle the same fields in the same order with the same encodings, or every
 * later field is misread. A single IdentityCollection shared through one write or read lets a
 * Message seen before be stored as just its identity number. The ImageParams wrapper serializes
 * the message's image params with that same map.
 */
package com.bratevan.net.mvp.models.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratevan.net.models.network.chat.ImageParams$$Parcelable;

import java.util.Calendar;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Message$$Parcelable implements Parcelable, ParcelWrapper<Message> {

  public static final Message$$Parcelable.Creator<Message$$Parcelable> CREATOR = new Message$$Parcelable.Creator<Message$$Parcelable>() {
    @Override
    public Message$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts a fresh IdentityCollection, so identity numbers mean
      // something only within one parcel.
      return new Message$$Parcelable(Message$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Message$$Parcelable[] newArray(int size) {
      return new Message$$Parcelable[size];
    }
  };

  private Message message;

  public Message$$Parcelable(Message message) {
    this.message = message;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Message$$Parcelable.write(message, parcel, flags, new IdentityCollection());
  }

  public static void write(Message message, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet in the map. Otherwise only the identity is written,
    // and read resolves it from its own map.
    int identity = identityMap.getKey(message);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(message);
      parcel.writeInt(identity);
      parcel.writeString(message.date);
      parcel.writeSerializable(message.calendar);
      parcel.writeString(message.msgType);
      // Nullable Integer fields use a marker: -1 for null, or 1 followed by the value. read treats
      // any negative marker as null.
      if (message.msgId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(message.msgId);
      }
      parcel.writeString(message.easyDate);
      parcel.writeLong(message.section);
      // Booleans are stored as ints 1 or 0, and read maps only 1 to true.
      parcel.writeInt(message.dividerDate ? 1 : 0);
      parcel.writeInt(message.error ? 1 : 0);
      parcel.writeString(message.msgStatus);
      parcel.writeInt(message.suggestedId);
      parcel.writeString(message.viewedDate);
      parcel.writeInt(message.senderId);
      parcel.writeInt(message.viewed);
      if (message.recipientId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(message.recipientId);
      }
      parcel.writeInt(message.header ? 1 : 0);
      parcel.writeString(message.text);
      parcel.writeInt(message.editTimeout);
      parcel.writeInt(message.selected ? 1 : 0);
      // ImageParams is written last and shares identityMap, so a reference it has already seen is
      // written as an identity.
      ImageParams$$Parcelable.write(message.imageParams, parcel, flags, identityMap);
    }
  }

  @Override
  public Message getParcel() {
    return message;
  }

  public static Message read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity that is still reserved belongs to an object whose read has not finished, a
    // loop that cannot be resolved, so reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Message) identityMap.get(identity);
    }
    // A slot is reserved and filled with the empty Message before any field is read. Once
    // complete, the object is stored again under the identity that was written.
    int reservation = identityMap.reserve();
    Message message = new Message();
    identityMap.put(reservation, message);
    message.date = parcel.readString();
    message.calendar = (Calendar) parcel.readSerializable();
    message.msgType = parcel.readString();
    int msgIdMarker = parcel.readInt();
    // The value follows only when the marker is non-negative, matching write.
    message.msgId = msgIdMarker < 0 ? null : parcel.readInt();
    message.easyDate = parcel.readString();
    message.section = parcel.readLong();
    message.dividerDate = parcel.readInt() == 1;
    message.error = parcel.readInt() == 1;
    message.msgStatus = parcel.readString();
    message.suggestedId = parcel.readInt();
    message.viewedDate = parcel.readString();
    message.senderId = parcel.readInt();
    message.viewed = parcel.readInt();
    int recipientIdMarker = parcel.readInt();
    message.recipientId = recipientIdMarker < 0 ? null : parcel.readInt();
    message.header = parcel.readInt() == 1;
    message.text = parcel.readString();
    message.editTimeout = parcel.readInt();
    message.selected = parcel.readInt() == 1;
    // Same order as write: ImageParams comes last and shares identityMap.
    message.imageParams = ImageParams$$Parcelable.read(parcel, identityMap);
    identityMap.put(identity, message);
    return message;
  }

  @Override
  public int describeContents() {
    // Returning 0 flags no special contents such as file descriptors.
    return 0;
  }
}
