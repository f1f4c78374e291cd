/*
 * Carries a MessageEntity across an Android Parcel, using Parceler's IdentityCollection so that
 * one object reached twice during a single write is sent once and read back as one shared
 * instance. write() emits an identity int and then, the first time an object is seen, every field
 * in a fixed order. read() consumes the same sequence, so the two field lists must be kept in step
 * whenever a field is added, removed or reordered. Booleans travel as 1/0 ints, enums as their
 * name() strings (null as a null string), postDate as a Serializable, and imageParams is delegated
 * to ImageParams$$Parcelable with the same identity collection.
 */
package com.bratevan.net.models.entities.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MessageEntity$$Parcelable
    implements Parcelable, ParcelWrapper<MessageEntity>
{

    /**
     * Each createFromParcel starts a fresh IdentityCollection, matching writeToParcel, so identity
     * keys only have meaning within one top-level parcel.
     */
    public static final Parcelable.Creator<MessageEntity$$Parcelable> CREATOR = new Parcelable.Creator<MessageEntity$$Parcelable>() {

        @Override
        public MessageEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new MessageEntity$$Parcelable(MessageEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MessageEntity$$Parcelable[] newArray(int i) {
            // The returned array has length i and every slot is null.
            return new MessageEntity$$Parcelable[i];
        }

    }
;
    private MessageEntity messageEntity$$0;

    public MessageEntity$$Parcelable(MessageEntity messageentity) {
        messageEntity$$0 = messageentity;
    }

    /**
     * Reads the identity key first; a key already bound in this collection returns the existing
     * instance without consuming any further fields, which is how write()'s bare-key case is
     * resolved.
     */
    public static MessageEntity read(Parcel parcel, IdentityCollection identitycollection) {
        MessageEntity messageentity;
        boolean template;
        boolean viewed;
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            // A key that is present but only reserved means that object is still being built
            // further up the call stack, so no finished instance exists to return.
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MessageEntity)identitycollection.get(identity);
        }
        // The empty entity is stored under a freshly reserved key before any field is read; only
        // after all fields are read is it stored under the parcel's identity key, at the end of
        // this method.
        int reservation = identitycollection.reserve();
        messageentity = new MessageEntity();
        identitycollection.put(reservation, messageentity);
        String templateStatusName;
        String messageTypeName;
        String messageStatusName;
        String messageDirectionName;
        MessageEntity.TemplateStatus templatestatus;
        MessageEntity.MessageType messagetype;
        MessageEntity.MessageStatus messagestatus;
        MessageEntity.MessageDirection messagedirection;
        boolean selected;
        boolean suggested;
        // Only the int 1 reads as true; any other value gives false, mirroring write()'s 1/0
        // encoding.
        if (parcel.readInt() == 1)
            template = true;
        else
            template = false;
        messageentity.template = template;
        messageentity.blurThumbImageUrl = parcel.readString();
        messageentity.fullImageUrl = parcel.readString();
        messageentity.shortDateTitle = parcel.readString();
        // A null name restores a null enum; a non-null name must match a constant exactly, or
        // Enum.valueOf throws IllegalArgumentException, for example if a constant was renamed
        // between writing and reading.
        templateStatusName = parcel.readString();
        if (templateStatusName == null)
            templatestatus = null;
        else
            templatestatus = (MessageEntity.TemplateStatus)Enum.valueOf(MessageEntity.TemplateStatus.class, templateStatusName);
        messageentity.templateStatus = templatestatus;
        messageTypeName = parcel.readString();
        if (messageTypeName == null)
            messagetype = null;
        else
            messagetype = (MessageEntity.MessageType)Enum.valueOf(MessageEntity.MessageType.class, messageTypeName);
        messageentity.messageType = messagetype;
        messageentity.templateImageAbsolutePath = parcel.readString();
        if (parcel.readInt() == 1)
            viewed = true;
        else
            viewed = false;
        messageentity.viewed = viewed;
        // From here the reads follow write()'s order type for type, e.g. suggestedMessageId as
        // int, then id as long, then editTimeout as int; a mismatch shifts every later field.
        messageentity.suggestedMessageId = parcel.readInt();
        messageentity.id = parcel.readLong();
        messageentity.editTimeout = parcel.readInt();
        if (parcel.readInt() == 1)
            selected = true;
        else
            selected = false;
        messageentity.selected = selected;
        messageentity.messageText = parcel.readString();
        messageentity.dayTimestamp = parcel.readLong();
        messageentity.senderUserId = parcel.readInt();
        messageentity.errorMessage = parcel.readString();
        messageentity.messageId = parcel.readInt();
        messageentity.postDateText = parcel.readString();
        messageentity.thumbImageUrl = parcel.readString();
        messageentity.recipientUserId = parcel.readInt();
        messageStatusName = parcel.readString();
        if (messageStatusName == null)
            messagestatus = null;
        else
            messagestatus = (MessageEntity.MessageStatus)Enum.valueOf(MessageEntity.MessageStatus.class, messageStatusName);
        messageentity.messageStatus = messagestatus;
        messageDirectionName = parcel.readString();
        if (messageDirectionName == null)
            messagedirection = null;
        else
            messagedirection = (MessageEntity.MessageDirection)Enum.valueOf(MessageEntity.MessageDirection.class, messageDirectionName);
        messageentity.messageDirection = messagedirection;
        messageentity.shortDateTitleResId = parcel.readInt();
        if (parcel.readInt() == 1)
            suggested = true;
        else
            suggested = false;
        messageentity.suggested = suggested;
        // The Serializable is cast back to Date, so write() must store a Date here.
        messageentity.postDate = (Date)parcel.readSerializable();
        // The nested read shares this collection, so its keys and any references it holds come
        // from the same numbering as the message itself.
        messageentity.imageParams = com.bratevan.net.models.entities.chat.ImageParams$$Parcelable.read(parcel, identitycollection);
        // Binding the entity under the parcel's key lets any later occurrence of that key in the
        // same parcel return this instance.
        identitycollection.put(identity, messageentity);
        return messageentity;
    }

    /**
     * Writes the identity key first. When getKey() returns anything but -1, only that key is written
     * and no fields follow, so read() must handle a bare key.
     */
    public static void write(MessageEntity messageentity, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        boolean template;
        // -1 means this object has not yet been written with this collection.
        int identity = identitycollection.getKey(messageentity);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put() registers the entity and returns its new key before any field is written, so a
            // repeat reference reached later through imageParams is written as just that key.
            parcel.writeInt(identitycollection.put(messageentity));
            if (messageentity.template)
                template = true;
            else
                template = false;
            parcel.writeInt(template ? 1 : 0);
            parcel.writeString(messageentity.blurThumbImageUrl);
            parcel.writeString(messageentity.fullImageUrl);
            parcel.writeString(messageentity.shortDateTitle);
            // Enums are written as name() or as a null string; read() turns the name back with
            // Enum.valueOf.
            MessageEntity.TemplateStatus templatestatus = messageentity.templateStatus;
            String noName = null;
            String templateStatusName;
            MessageEntity.MessageType messagetype;
            MessageEntity.MessageStatus messagestatus;
            MessageEntity.MessageDirection messagedirection;
            String enumName;
            if (templatestatus == null)
                templateStatusName = null;
            else
                templateStatusName = templatestatus.name();
            parcel.writeString(templateStatusName);
            messagetype = messageentity.messageType;
            if (messagetype == null)
                enumName = null;
            else
                enumName = messagetype.name();
            parcel.writeString(enumName);
            parcel.writeString(messageentity.templateImageAbsolutePath);
            parcel.writeInt(messageentity.viewed ? 1 : 0);
            parcel.writeInt(messageentity.suggestedMessageId);
            parcel.writeLong(messageentity.id);
            parcel.writeInt(messageentity.editTimeout);
            parcel.writeInt(messageentity.selected ? 1 : 0);
            parcel.writeString(messageentity.messageText);
            parcel.writeLong(messageentity.dayTimestamp);
            parcel.writeInt(messageentity.senderUserId);
            parcel.writeString(messageentity.errorMessage);
            parcel.writeInt(messageentity.messageId);
            parcel.writeString(messageentity.postDateText);
            parcel.writeString(messageentity.thumbImageUrl);
            parcel.writeInt(messageentity.recipientUserId);
            messagestatus = messageentity.messageStatus;
            if (messagestatus == null)
                enumName = null;
            else
                enumName = messagestatus.name();
            parcel.writeString(enumName);
            messagedirection = messageentity.messageDirection;
            if (messagedirection == null)
                enumName = noName;
            else
                enumName = messagedirection.name();
            parcel.writeString(enumName);
            parcel.writeInt(messageentity.shortDateTitleResId);
            parcel.writeInt(messageentity.suggested ? 1 : 0);
            // postDate is written through Java serialization, which read() undoes with
            // readSerializable and a Date cast.
            parcel.writeSerializable(messageentity.postDate);
            // Written last with the same collection and flags, matching the final read in read().
            com.bratevan.net.models.entities.chat.ImageParams$$Parcelable.write(messageentity.imageParams, parcel, i, identitycollection);
        }
    }

    @Override
    public int describeContents() {
        // Zero flags the contents as holding no special objects such as file descriptors.
        return 0;
    }

    @Override
    public MessageEntity getParcel() {
        return messageEntity$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new collection per call means identity sharing spans only this one writeToParcel call.
        write(messageEntity$$0, parcel, i, new IdentityCollection());
    }

}
