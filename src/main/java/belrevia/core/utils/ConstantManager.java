package belrevia.core.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared keys and lookup tables for profile fields, icons and settings. The maps use raw types, so
 * callers must cast looked-up values.
 */
public class ConstantManager {
    /**
     * These keys are non-final. The icon maps below copy their values at class initialisation, so
     * reassigning a key later does not change any map key.
     */
    public static String lookTargetKey = "look_target";
    public static String gayLookTargetKey = "gay_look_target";
    public static String gaySexRoleKey = "gay_sex_role";
    public static String gayHivStatusKey = "gay_hiv_status";
    public static String gayHivStatusDateKey = "gay_hiv_status_date";
    /**
     * Double-brace initialisation: each map is an anonymous HashMap subclass filled when the class
     * loads. "final" fixes only the reference, so entries can still be added or removed at
     * runtime.
     */
    public static final Map languageNameResIds = new HashMap<String, Integer>() {
        {
            put("ru", Integer.valueOf(R.string.K0));
            put("en", Integer.valueOf(R.string.H0));
            put("he", Integer.valueOf(R.string.J0));
            put("ar", Integer.valueOf(R.string.G0));
            put("de", Integer.valueOf(R.string.I0));
        }
    };
    /**
     * Contains every field name MainInterceptor appends to request bodies (apiver, ts, apilang,
     * client_*, bundle_id, token). When a common field is added there, it belongs here as well.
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
     * The two permission sets differ only in their last entry.
     */
    public static final String[] basicPermissions = {"public_profile", "email", "user_birthday", "user_gender"};
    public static final String[] photoPermissions = {"public_profile", "email", "user_birthday", "user_photos"};
    public static final Map lookTargetIcons = new HashMap<String, Integer>() {
        {
            put(ConstantManager.lookTargetKey, Integer.valueOf(R.mipmap.I0));
            // The second look-target key and gaySexRoleKey below share the same icon.
            put(ConstantManager.gayLookTargetKey, Integer.valueOf(R.mipmap.R));
        }
    };
    public static final Map gayProfileIcons = new HashMap<String, Integer>() {
        {
            put(ConstantManager.gaySexRoleKey, Integer.valueOf(R.mipmap.R));
            put(ConstantManager.gayHivStatusKey, Integer.valueOf(R.mipmap.Q));
            put(ConstantManager.gayHivStatusDateKey, Integer.valueOf(R.mipmap.K));
        }
    };
    public static final Map profileMainIcons = new HashMap<String, Integer>() {
        {
            // gender and dob share one icon.
            int i = R.mipmap.K;
            put("gender", Integer.valueOf(i));
            put("dob", Integer.valueOf(i));
            put("name", Integer.valueOf(R.mipmap.Y));
            put("country_born", Integer.valueOf(R.mipmap.K0));
            // geo_city is present but maps to null. containsKey returns true while get returns
            // null, so callers must handle a missing icon.
            put("geo_city", null);
            put("family_status", Integer.valueOf(R.mipmap.H0));
            put("children", Integer.valueOf(R.mipmap.E0));
            put("origin", Integer.valueOf(R.mipmap.O));
            put("education", Integer.valueOf(R.mipmap.A0));
            put("living_conditions", Integer.valueOf(R.mipmap.D0));
            put("specialization", Integer.valueOf(R.mipmap.L0));
            put("economic", Integer.valueOf(R.mipmap.P));
        }
    };
    public static final Map appearanceIcons = new HashMap<String, Integer>() {
        {
            put("height", Integer.valueOf(R.mipmap.V));
            put("weight", Integer.valueOf(R.mipmap.g0));
            put("my_look", Integer.valueOf(R.mipmap.I));
            put("body_form", Integer.valueOf(R.mipmap.L));
            put("skin_color", Integer.valueOf(R.mipmap.N));
            put("eyes", Integer.valueOf(R.mipmap.M));
            put("hair_length", Integer.valueOf(R.mipmap.T));
            put("hair_type", Integer.valueOf(R.mipmap.U));
            put("hair_color", Integer.valueOf(R.mipmap.S));
            put("body_specials", Integer.valueOf(R.mipmap.e0));
        }
    };
    public static final Map beliefIcons = new HashMap<String, Integer>() {
        {
            put("religion", Integer.valueOf(R.mipmap.c0));
            put("religion_relation", Integer.valueOf(R.mipmap.d0));
            put("politycs", Integer.valueOf(R.mipmap.b0));
            put("army_duty", Integer.valueOf(R.mipmap.J));
        }
    };
    public static final Map lifestyleIcons = new HashMap<String, Integer>() {
        {
            put("regime", Integer.valueOf(R.mipmap.y0));
            put("smoking", Integer.valueOf(R.mipmap.G0));
            put("drinking", Integer.valueOf(R.mipmap.G));
            put("fav_alco", Integer.valueOf(R.mipmap.H));
            put("food_type", Integer.valueOf(R.mipmap.C0));
        }
    };
    public static final Map interestIcons = new HashMap<String, Integer>() {
        {
            put("music_styles", Integer.valueOf(R.mipmap.X));
            put("interests", Integer.valueOf(R.mipmap.W));
            put("properties", Integer.valueOf(R.mipmap.Z));
        }
    };
    public static final Map possessionIcons = new HashMap<String, Integer>() {
        {
            put("home_pet", Integer.valueOf(R.mipmap.a0));
            put("video_camera", Integer.valueOf(R.mipmap.f0));
            put("driving_license", Integer.valueOf(R.mipmap.z0));
            // car, car_manufacturer and car_model all share one icon.
            int i = R.mipmap.J0;
            put("car", Integer.valueOf(i));
            put("car_manufacturer", Integer.valueOf(i));
            put("car_model", Integer.valueOf(i));
        }
    };
    public static final Map languageIcons = new HashMap<String, Integer>() {
        {
            put("language", Integer.valueOf(R.mipmap.F0));
            // These two entries use drawable resources, not mipmap like the rest.
            put("agree_languages_international", Integer.valueOf(R.drawable.s));
            put("name_international", Integer.valueOf(R.drawable.t));
        }
    };
    public static final Map zodiacIcons = new HashMap<String, Integer>() {
        {
            put("aries", Integer.valueOf(R.mipmap.b));
            put("taurus", Integer.valueOf(R.mipmap.T0));
            put("gemini", Integer.valueOf(R.mipmap.i));
            put("cancer", Integer.valueOf(R.mipmap.e));
            put("leo", Integer.valueOf(R.mipmap.N0));
            put("virgo", Integer.valueOf(R.mipmap.U0));
            put("libra", Integer.valueOf(R.mipmap.O0));
            put("scorpio", Integer.valueOf(R.mipmap.S0));
            put("sagittarius", Integer.valueOf(R.mipmap.R0));
            put("capricorn", Integer.valueOf(R.mipmap.f));
            put("aquarius", Integer.valueOf(R.mipmap.a));
            put("pisces", Integer.valueOf(R.mipmap.P0));
        }
    };
    public static final Map paymentIcons = new HashMap<String, Integer>() {
        {
            put("android", Integer.valueOf(R.drawable.p));
            // bank and mix_bank_cash share one icon.
            int i = R.drawable.n;
            put("bank", Integer.valueOf(i));
            put("cash", Integer.valueOf(R.drawable.o));
            put("mix_bank_cash", Integer.valueOf(i));
            put("app_other", Integer.valueOf(R.drawable.q));
        }
    };
    /**
     * Keyed by string resource ids. settingsIcons and settingsScreenNames only partly overlap:
     * R.string.C0, D0, z0, u0 and x0 have icons but no screen name, while r0, t0 and s0 have
     * screen names but no icon. A lookup in the other map therefore returns null.
     */
    public static final Map<Integer, Integer> settingsIcons = new HashMap<Integer, Integer>() {
        {
            put(Integer.valueOf(R.string.A0), Integer.valueOf(R.mipmap.m0));
            put(Integer.valueOf(R.string.B0), Integer.valueOf(R.mipmap.o0));
            // B0 and y0 share one icon.
            put(Integer.valueOf(R.string.y0), Integer.valueOf(R.mipmap.o0));
            put(Integer.valueOf(R.string.w0), Integer.valueOf(R.mipmap.n0));
            put(Integer.valueOf(R.string.v0), Integer.valueOf(R.mipmap.h0));
            put(Integer.valueOf(R.string.C0), Integer.valueOf(R.mipmap.i0));
            put(Integer.valueOf(R.string.D0), Integer.valueOf(R.mipmap.p0));
            put(Integer.valueOf(R.string.z0), Integer.valueOf(R.mipmap.k0));
            put(Integer.valueOf(R.string.u0), Integer.valueOf(R.mipmap.j0));
            put(Integer.valueOf(R.string.x0), Integer.valueOf(R.mipmap.l0));
        }
    };
    public static final Map settingsScreenNames = new HashMap<Integer, String>() {
        {
            put(Integer.valueOf(R.string.v0), "email_settings");
            put(Integer.valueOf(R.string.A0), "profile_look_filter");
            put(Integer.valueOf(R.string.B0), "push_notification_settings");
            put(Integer.valueOf(R.string.y0), "lp_notification_settings");
            put(Integer.valueOf(R.string.w0), "email_notification_settings");
            put(Integer.valueOf(R.string.r0), "app_default_screen");
            put(Integer.valueOf(R.string.t0), "units");
            put(Integer.valueOf(R.string.s0), "language");
        }
    };
    public static final Map socialNetworkIcons = new HashMap<String, Integer>() {
        {
            put("facebook", Integer.valueOf(R.mipmap.n));
            put("google", Integer.valueOf(R.mipmap.q));
            put("instagram", Integer.valueOf(R.mipmap.x));
            put("linkedin", Integer.valueOf(R.mipmap.y));
            put("livejournal", Integer.valueOf(R.mipmap.z));
            put("loginza", Integer.valueOf(R.mipmap.B));
            put("mailru", Integer.valueOf(R.mipmap.C));
            put("odnoklassniki", Integer.valueOf(R.mipmap.D));
            put("twitter", Integer.valueOf(R.mipmap.s0));
            put("vkontakte", Integer.valueOf(R.mipmap.v0));
            put("yandex", Integer.valueOf(R.mipmap.x0));
            put("tiktok", Integer.valueOf(R.mipmap.r0));
        }
    };
    /**
     * ArrayList keeps insertion order, so iteration runs about_yourself, name, dob, gender.
     */
    public static final List profileFieldNames = new ArrayList<String>() {
        {
            add("about_yourself");
            add("name");
            add("dob");
            add("gender");
        }
    };

    /**
     * The constants are lowercase, so name() returns exactly "allowed", "blocked" or
     * "not_supported". Renaming a constant changes that string.
     */
    public enum GEO_STATUS {
        allowed,
        blocked,
        not_supported
    }
}
