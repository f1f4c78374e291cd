package com.bratevan.net.utils.command;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BuildConfig;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.domain.models.my_profile.ExtParam;
import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.models.my_profile.MakeInvisibleModel;

/**
 * The signed-in member as the legacy screens see it. The member is the one the app keeps in the
 * default preferences (key "userJson", token under "tokenKey"); a member saved here is written
 * back there, so the newer stores read the same record.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UserCommand {

    private static final String TAG = "UserCommand";
    private static final String KEY_TOKEN = "tokenKey";
    private static final String KEY_USER_JSON = "userJson";
    private static final String KEY_CONNECTED_SOCIAL_NETWORKS = "connectedSocialNetworks";

    @RootContext
    protected Context context;

    private User user;

    private String userJson;

    /**
     * The photo order the member chose on the photos screen, until the next saved member replaces
     * it.
     */
    private List<Photo> photosOrder;

    private JsonAdapter<User> userAdapter;

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private JsonAdapter<User> userAdapter() {
        if (userAdapter == null) {
            userAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(User.class);
        }
        return userAdapter;
    }

    /**
     * The stored member, parsed again only when the stored JSON has changed. Null when nobody is
     * signed in or the record can't be read.
     */
    public synchronized User getUserData() {
        String json = preferences().getString(KEY_USER_JSON, null);
        if (json == null) {
            user = null;
            userJson = null;
            return null;
        }
        if (user == null || !json.equals(userJson)) {
            try {
                user = userAdapter().fromJson(json);
                userJson = json;
            } catch (Exception e) {
                Log.e(TAG, "stored member can't be read", e);
                user = null;
            }
        }
        return user;
    }

    /**
     * Stores the member the server returned. tag and source name the caller for the log.
     */
    public synchronized void saveUser(User user, String tag, Class<?> source) {
        if (user == null) {
            return;
        }
        String json = userAdapter().toJson(user);
        preferences().edit().putString(KEY_USER_JSON, json).apply();
        this.user = user;
        this.userJson = json;
        this.photosOrder = null;
        Log.d(TAG, "member saved by " + tag + " from " + (source != null ? source.getSimpleName() : "?"));
    }

    public void updateUser(User user, String tag, Class<?> source) {
        saveUser(user, tag, source);
    }

    public void updateUser(User user, String tag) {
        saveUser(user, tag, null);
    }

    /**
     * The member the server returned with the new invisible status, if it sent one.
     */
    public void applyInvisibleStatus(MakeInvisibleModel response) {
        if (response != null && response.getUser() != null) {
            saveUser(response.getUser(), "applyInvisibleStatus", UserCommand.class);
        }
        // the profile is read again, so the screens show the new status and balance
        BrateVanApplication.getInstance().getGlobalNewsDataSource().sendNews(new NeedUpdateMyProfileDataNews(false));
    }

    /**
     * Makes the given photo the stored member's main photo.
     */
    @SuppressWarnings("unchecked")
    public synchronized void setAvatar(Photo avatar) {
        User current = getUserData();
        if (current == null || avatar == null) {
            return;
        }
        Map<String, Object> json = (Map<String, Object>) userAdapter().toJsonValue(current);
        json.put("main_photo", new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                .adapter(Photo.class).toJsonValue(avatar));
        saveUser(userAdapter().fromJsonValue(json), "setAvatar", UserCommand.class);
    }

    public void addConnectedSocialNetwork(String network) {
        Set<String> networks = new HashSet<>(preferences().getStringSet(KEY_CONNECTED_SOCIAL_NETWORKS, Collections.<String>emptySet()));
        networks.add(network);
        preferences().edit().putStringSet(KEY_CONNECTED_SOCIAL_NETWORKS, networks).apply();
    }

    public void notifyUserChanged(User user, String tag, Class<?> source) {
        saveUser(user, tag, source);
    }

    /**
     * The server answers a deleted photo with the member without it.
     */
    public void deletePhoto(Photo photo, User user) {
        saveUser(user, "deletePhoto", UserCommand.class);
    }

    public synchronized void setPhotosOrder(List<Photo> photos) {
        this.photosOrder = photos != null ? new ArrayList<>(photos) : null;
    }

    public synchronized List<Photo> getMyPhotos() {
        if (photosOrder != null) {
            return photosOrder;
        }
        User current = getUserData();
        if (current == null || current.getPhotos() == null) {
            return Collections.emptyList();
        }
        return current.getPhotos();
    }

    public String getToken() {
        String token = preferences().getString(KEY_TOKEN, null);
        return token != null ? token : "";
    }

    public int getUserId() {
        User current = getUserData();
        return current != null ? current.getMemberId() : 0;
    }

    public int getCoinsBalance() {
        User current = getUserData();
        return current != null ? current.getBalance() : 0;
    }

    public boolean isMale() {
        User current = getUserData();
        return current != null && current.getGender() != null && current.getGender().getId() == 1;
    }

    public boolean isInvisible() {
        User current = getUserData();
        return current != null && current.getInvisible() == 1;
    }

    public int getMemberBoldHoursLeft() {
        User current = getUserData();
        return current != null ? current.getBoldForHours() : 0;
    }

    public String getMemberBoldUntil() {
        User current = getUserData();
        String until = current != null ? current.getBoldTillTimestamp() : null;
        return until != null ? until : "";
    }

    public int getMemberInvisibleHoursLeft() {
        User current = getUserData();
        return current != null ? current.getInvisibleForHours() : 0;
    }

    public String getMemberInvisibleUntil() {
        User current = getUserData();
        String until = current != null ? current.getInvisibleTillTimestamp() : null;
        return until != null ? until : "";
    }

    /**
     * The member's units as the server names them ("metric", "british", ...), "" when unknown.
     */
    public String getUnitSystem() {
        User current = getUserData();
        String units = current != null ? current.getUnits() : null;
        return units != null ? units : "";
    }

    /**
     * The languages the app offers: locale code to its name in that language.
     */
    public Map<String, String> getCommands() {
        Map<String, String> languages = new LinkedHashMap<>();
        for (String code : BuildConfig.supportedLocales) {
            Locale locale = new Locale(code);
            String name = locale.getDisplayLanguage(locale);
            if (!name.isEmpty()) {
                name = name.substring(0, 1).toUpperCase(locale) + name.substring(1);
            }
            languages.put(code, name);
        }
        return languages;
    }

    /**
     * A copy of the member's parameter, so a screen may change it freely; an empty parameter of
     * that key when the member has none.
     */
    public ExtParam getExtParam(String key) {
        User current = getUserData();
        List<ExtParam> params = current != null ? current.getExtParams() : null;
        if (params != null) {
            for (ExtParam param : params) {
                if (key.equals(param.getPropertyId())) {
                    ExtParam copy = new ExtParam(param.getPropertyId(), param.getTitle(), param.getType(),
                            param.getMaxSelected(), param.getNativeList(),
                            param.getPropertyList() != null ? new ArrayList<>(param.getPropertyList()) : null);
                    copy.setValue(param.getValue());
                    copy.setValueToServer(param.getValueToServer());
                    copy.setIcon(param.getIcon());
                    copy.setHighlight(param.getHighlight());
                    return copy;
                }
            }
        }
        ExtParam empty = new ExtParam();
        empty.setPropertyId(key);
        return empty;
    }

    public ExtParam getExtParamByKey(String key) {
        return getExtParam(key);
    }

    public ExtParam getDateExtParamByKey(String key) {
        return getExtParam(key);
    }
}
