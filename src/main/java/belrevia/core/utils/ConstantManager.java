/*
 * Static lookup tables shared across the app: preference key names, language codes, reserved
 * request parameter names, login permission scopes, and maps from profile field names, zodiac
 * signs, payment types, social networks and settings string ids to integer values from R. Every
 * map and list is a public, mutable HashMap or ArrayList, filled by an anonymous-subclass
 * initializer when the class loads. Most are raw types, so callers must cast the values they read.
 */
package belrevia.core.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstantManager {
    /**
     * These key fields are not final. lookTargetIcons and gayProfileIcons copy their current
     * values as map keys at class load, so reassigning a key later leaves those maps keyed by the
     * old string.
     */
    public static String lookTargetKey = "look_target";
    public static String gayLookTargetKey = "gay_look_target";
    public static String gaySexRoleKey = "gay_sex_role";
    public static String gayHivStatusKey = "gay_hiv_status";
    public static String gayHivStatusDateKey = "gay_hiv_status_date";
    /**
     * Keys are two-letter language codes; get() returns null for any code not listed here.
     */
    public static final Map languageNameResIds = new HashMap<String, Integer>() {
        {
            put("ru", R.string.K0);
            put("en", R.string.H0);
            put("he", R.string.J0);
            put("ar", R.string.G0);
            put("de", R.string.I0);
        }
    };
    /**
     * Contains every common field name that MainInterceptor appends to requests except test_mode.
     * It also holds task, service, simulate_error, StatusCode, Message, Data and UserId.
     */
    public static final List reservedParamNames = new ArrayList<String>() {
        {
            add("StatusCode");
            add("Message");
            add("Data");
            add("UserId");
            add("service");
            add("task");
            add("apiver");
            add("apilang");
            add("ts");
            add("client_platform");
            add("client_version");
            add("client_udid");
            add("client_build_version");
            add("bundle_id");
            add("token");
            add("simulate_error");
        }
    };
    /**
     * The two scope arrays share their first three entries and differ only in the last one,
     * user_gender against user_photos.
     */
    public static final String[] basicPermissions = {"public_profile", "email", "user_birthday", "user_gender"};
    public static final String[] photoPermissions = {"public_profile", "email", "user_birthday", "user_photos"};
    /**
     * gayLookTargetKey maps to the same value that gaySexRoleKey uses in gayProfileIcons.
     */
    public static final Map lookTargetIcons = new HashMap<String, Integer>() {
        {
            put(ConstantManager.lookTargetKey, R.mipmap.I0);
            put(ConstantManager.gayLookTargetKey, R.mipmap.R);
        }
    };
    public static final Map gayProfileIcons = new HashMap<String, Integer>() {
        {
            put(ConstantManager.gaySexRoleKey, R.mipmap.R);
            put(ConstantManager.gayHivStatusKey, R.mipmap.Q);
            put(ConstantManager.gayHivStatusDateKey, R.mipmap.K);
        }
    };
    /**
     * gender and dob share one value. geo_city is stored with null, so get("geo_city") returns
     * null just as an absent key does; use containsKey to tell the two cases apart.
     */
    public static final Map profileMainIcons = new HashMap<String, Integer>() {
        {
            int genderDobIcon = R.mipmap.K;
            put("gender", genderDobIcon);
            put("dob", genderDobIcon);
            put("name", R.mipmap.Y);
            put("country_born", R.mipmap.K0);
            put("geo_city", null);
            put("family_status", R.mipmap.H0);
            put("children", R.mipmap.E0);
            put("origin", R.mipmap.O);
            put("education", R.mipmap.A0);
            put("living_conditions", R.mipmap.D0);
            put("specialization", R.mipmap.L0);
            put("economic", R.mipmap.P);
        }
    };
    public static final Map appearanceIcons = new HashMap<String, Integer>() {
        {
            put("height", R.mipmap.V);
            put("weight", R.mipmap.g0);
            put("my_look", R.mipmap.I);
            put("body_form", R.mipmap.L);
            put("skin_color", R.mipmap.N);
            put("eyes", R.mipmap.M);
            put("hair_length", R.mipmap.T);
            put("hair_type", R.mipmap.U);
            put("hair_color", R.mipmap.S);
            put("body_specials", R.mipmap.e0);
        }
    };
    public static final Map beliefIcons = new HashMap<String, Integer>() {
        {
            put("religion", R.mipmap.c0);
            put("religion_relation", R.mipmap.d0);
            put("politycs", R.mipmap.b0);
            put("army_duty", R.mipmap.J);
        }
    };
    public static final Map lifestyleIcons = new HashMap<String, Integer>() {
        {
            put("regime", R.mipmap.y0);
            put("smoking", R.mipmap.G0);
            put("drinking", R.mipmap.G);
            put("fav_alco", R.mipmap.H);
            put("food_type", R.mipmap.C0);
        }
    };
    public static final Map interestIcons = new HashMap<String, Integer>() {
        {
            put("music_styles", R.mipmap.X);
            put("interests", R.mipmap.W);
            put("properties", R.mipmap.Z);
        }
    };
    public static final Map possessionIcons = new HashMap<String, Integer>() {
        {
            put("home_pet", R.mipmap.a0);
            put("video_camera", R.mipmap.f0);
            put("driving_license", R.mipmap.z0);
            // car, car_manufacturer and car_model all map to the same value.
            int carIcon = R.mipmap.J0;
            put("car", carIcon);
            put("car_manufacturer", carIcon);
            put("car_model", carIcon);
        }
    };
    public static final Map languageIcons = new HashMap<String, Integer>() {
        {
            put("language", R.mipmap.F0);
            // This map mixes values from R.mipmap and R.drawable.
            put("agree_languages_international", R.drawable.s);
            put("name_international", R.drawable.t);
        }
    };
    /**
     * Keys are the twelve sign names in lower case, and HashMap string keys are case-sensitive, so
     * a capitalised name misses.
     */
    public static final Map zodiacIcons = new HashMap<String, Integer>() {
        {
            put("aries", R.mipmap.b);
            put("taurus", R.mipmap.T0);
            put("gemini", R.mipmap.i);
            put("cancer", R.mipmap.e);
            put("leo", R.mipmap.N0);
            put("virgo", R.mipmap.U0);
            put("libra", R.mipmap.O0);
            put("scorpio", R.mipmap.S0);
            put("sagittarius", R.mipmap.R0);
            put("capricorn", R.mipmap.f);
            put("aquarius", R.mipmap.a);
            put("pisces", R.mipmap.P0);
        }
    };
    /**
     * bank and mix_bank_cash map to the same value.
     */
    public static final Map paymentIcons = new HashMap<String, Integer>() {
        {
            put("android", R.drawable.p);
            int bankIcon = R.drawable.n;
            put("bank", bankIcon);
            put("cash", R.drawable.o);
            put("mix_bank_cash", bankIcon);
            put("app_other", R.drawable.q);
        }
    };
    /**
     * This is the only generically typed map here. Keys are R.string ids, and B0 and y0 map to the
     * same value.
     */
    public static final Map<Integer, Integer> settingsIcons = new HashMap<Integer, Integer>() {
        {
            put(R.string.A0, R.mipmap.m0);
            put(R.string.B0, R.mipmap.o0);
            put(R.string.y0, R.mipmap.o0);
            put(R.string.w0, R.mipmap.n0);
            put(R.string.v0, R.mipmap.h0);
            put(R.string.C0, R.mipmap.i0);
            put(R.string.D0, R.mipmap.p0);
            put(R.string.z0, R.mipmap.k0);
            put(R.string.u0, R.mipmap.j0);
            put(R.string.x0, R.mipmap.l0);
        }
    };
    /**
     * Keyed by the same kind of ids as settingsIcons but not the same set. r0, t0 and s0 appear
     * only here, and C0, D0, z0, u0 and x0 only there, so an id found in one map can return null
     * from the other.
     */
    public static final Map settingsScreenNames = new HashMap<Integer, String>() {
        {
            put(R.string.v0, "email_settings");
            put(R.string.A0, "profile_look_filter");
            put(R.string.B0, "push_notification_settings");
            put(R.string.y0, "lp_notification_settings");
            put(R.string.w0, "email_notification_settings");
            put(R.string.r0, "app_default_screen");
            put(R.string.t0, "units");
            put(R.string.s0, "language");
        }
    };
    public static final Map socialNetworkIcons = new HashMap<String, Integer>() {
        {
            put("facebook", R.mipmap.n);
            put("google", R.mipmap.q);
            put("instagram", R.mipmap.x);
            put("linkedin", R.mipmap.y);
            put("livejournal", R.mipmap.z);
            put("loginza", R.mipmap.B);
            put("mailru", R.mipmap.C);
            put("odnoklassniki", R.mipmap.D);
            put("twitter", R.mipmap.s0);
            put("vkontakte", R.mipmap.v0);
            put("yandex", R.mipmap.x0);
            put("tiktok", R.mipmap.r0);
        }
    };
    public static final List profileFieldNames = new ArrayList<String>() {
        {
            add("about_yourself");
            add("name");
            add("dob");
            add("gender");
        }
    };

    /**
     * Constant names are lower case, so name() returns exactly "allowed", "blocked" or
     * "not_supported", and valueOf() accepts only those spellings.
     */
    public enum GEO_STATUS {
        allowed,
        blocked,
        not_supported
    }
}
