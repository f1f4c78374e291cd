package com.bratevan.net.data.chat;

/**
 * Builds the URLs of chat media on the REST host. The get* names are what the mappers and the chat
 * repository read; each returns one of the built URLs.
 */
public interface ChatImageUrlFactory {

    /** The 250 px thumbnail, blurred. */
    String buildChatImageUrl(int imageID);

    /** The 250 px thumbnail. */
    String buildChatImageThumbUrl(int imageID);

    /** The full-size image. */
    String buildChatImageFullUrl(int imageID);

    String buildChatVoiceUrl(int voiceID);

    default String getImageUrl(int id) {
        return buildChatImageFullUrl(id);
    }

    default String getThumbnailUrl(int id) {
        return buildChatImageThumbUrl(id);
    }

    default String getUrl(int id) {
        return buildChatImageUrl(id);
    }

    default String getVoiceUrl(int id) {
        return buildChatVoiceUrl(id);
    }

    default String getThumbImageUrl(int id) {
        return buildChatImageThumbUrl(id);
    }

    default String getBlurThumbImageUrl(int id) {
        return buildChatImageUrl(id);
    }
}
