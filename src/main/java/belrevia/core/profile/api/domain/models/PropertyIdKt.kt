/*
 * Converts profile property identifiers to and from lowercase snake_case string keys: toKey goes
 * from PropertyId to String and toPropertyId goes back. Both accept a nullable receiver and return
 * null for null or for any value they do not list, so callers must handle null in both directions.
 * The two tables are not mirror images, so a round trip can lose a value.
 */
package belrevia.core.profile.api.domain.models

/**
 * Tests each equality in order and returns the key of the first match. A null receiver matches no
 * branch and falls through to the else, which yields null.
 */
fun PropertyId?.toKey(): String? = when {
    this == PropertyId.Gender -> "gender"
    this == PropertyId.Birthday -> "dob"
    // CountryBorn here and NameInternational below have keys, but toPropertyId has no branch for
    // country_born or name_international, so converting either key back yields null.
    this == PropertyId.CountryBorn -> "country_born"
    this == PropertyId.AgreeLanguagesInternational -> "agree_languages_international"
    this == PropertyId.NameInternational -> "name_international"
    this == PropertyId.Name -> "name"
    this == PropertyId.LookTarget -> "look_target"
    this == PropertyId.GeoCity -> "geo_city"
    this == PropertyId.Height -> "height"
    this == PropertyId.Weight -> "weight"
    this == PropertyId.FamilyStatus -> "family_status"
    this == PropertyId.Language -> "language"
    this == PropertyId.Children -> "children"
    this == PropertyId.Education -> "education"
    this == PropertyId.Specialization -> "specialization"
    this == PropertyId.Smoking -> "smoking"
    this == PropertyId.Regime -> "regime"
    this == PropertyId.Origin -> "origin"
    this == PropertyId.DrivingLicense -> "driving_license"
    this == PropertyId.Car -> "car"
    this == PropertyId.LivingConditions -> "living_conditions"
    this == PropertyId.FoodType -> "food_type"
    this == PropertyId.MyLook -> "my_look"
    this == PropertyId.BodyForm -> "body_form"
    this == PropertyId.SkinColor -> "skin_color"
    this == PropertyId.Eyes -> "eyes"
    this == PropertyId.HairLength -> "hair_length"
    this == PropertyId.HairType -> "hair_type"
    this == PropertyId.HairColor -> "hair_color"
    this == PropertyId.BodySpecials -> "body_specials"
    this == PropertyId.Economic -> "economic"
    this == PropertyId.VideoCamera -> "video_camera"
    this == PropertyId.ReligionRelation -> "religion_relation"
    this == PropertyId.Religion -> "religion"
    // The key is spelled politycs in both functions; changing it in only one of them would stop
    // Polytics from round-tripping.
    this == PropertyId.Polytics -> "politycs"
    this == PropertyId.ArmyDuty -> "army_duty"
    this == PropertyId.Drinking -> "drinking"
    this == PropertyId.FavAlco -> "fav_alco"
    this == PropertyId.HomePet -> "home_pet"
    this == PropertyId.MusicStyles -> "music_styles"
    this == PropertyId.Interests -> "interests"
    this == PropertyId.Properties -> "properties"
    this == PropertyId.Unimportant -> "unimportant"
    this == PropertyId.GayLookTarget -> "gay_look_target"
    this == PropertyId.GaySexRole -> "gay_sex_role"
    this == PropertyId.GayHivStatus -> "gay_hiv_status"
    // Any PropertyId not listed, such as ZodiacSign, reaches the else and gets a null key.
    this == PropertyId.GayHivStatusDate -> "gay_hiv_status_date"
    else -> null
}

/**
 * Matches the raw string exactly, with case and whitespace kept: "Gender" or " gender" returns
 * null, as does a null receiver. The key zodiac_sign maps to ZodiacSign here even though toKey
 * gives ZodiacSign no key, so that value can be read from a key but not turned back into one.
 */
fun String?.toPropertyId(): PropertyId? = when (this) {
    "gender" -> PropertyId.Gender
    "dob" -> PropertyId.Birthday
    "zodiac_sign" -> PropertyId.ZodiacSign
    "agree_languages_international" -> PropertyId.AgreeLanguagesInternational
    "name" -> PropertyId.Name
    "look_target" -> PropertyId.LookTarget
    "geo_city" -> PropertyId.GeoCity
    "height" -> PropertyId.Height
    "weight" -> PropertyId.Weight
    "family_status" -> PropertyId.FamilyStatus
    "language" -> PropertyId.Language
    "children" -> PropertyId.Children
    "education" -> PropertyId.Education
    "specialization" -> PropertyId.Specialization
    "smoking" -> PropertyId.Smoking
    "regime" -> PropertyId.Regime
    "origin" -> PropertyId.Origin
    "driving_license" -> PropertyId.DrivingLicense
    "car" -> PropertyId.Car
    "living_conditions" -> PropertyId.LivingConditions
    "food_type" -> PropertyId.FoodType
    "my_look" -> PropertyId.MyLook
    "body_form" -> PropertyId.BodyForm
    "skin_color" -> PropertyId.SkinColor
    "eyes" -> PropertyId.Eyes
    "hair_length" -> PropertyId.HairLength
    "hair_type" -> PropertyId.HairType
    "hair_color" -> PropertyId.HairColor
    "body_specials" -> PropertyId.BodySpecials
    "economic" -> PropertyId.Economic
    "video_camera" -> PropertyId.VideoCamera
    "religion_relation" -> PropertyId.ReligionRelation
    "religion" -> PropertyId.Religion
    "politycs" -> PropertyId.Polytics
    "army_duty" -> PropertyId.ArmyDuty
    "drinking" -> PropertyId.Drinking
    "fav_alco" -> PropertyId.FavAlco
    "home_pet" -> PropertyId.HomePet
    "music_styles" -> PropertyId.MusicStyles
    "interests" -> PropertyId.Interests
    "properties" -> PropertyId.Properties
    "unimportant" -> PropertyId.Unimportant
    "gay_look_target" -> PropertyId.GayLookTarget
    "gay_sex_role" -> PropertyId.GaySexRole
    "gay_hiv_status" -> PropertyId.GayHivStatus
    "gay_hiv_status_date" -> PropertyId.GayHivStatusDate
    else -> null
}
