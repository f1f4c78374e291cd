package belrevia.core.network.impl.retrofit

import com.squareup.moshi.Json
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Sends an enum form field as its @Json name, or as its constant name when it has none.
 */
class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        if (type !is Class<*> || !type.isEnum) return null
        return Converter<Enum<*>, String> { value ->
            type.getField(value.name).getAnnotation(Json::class.java)?.name ?: value.name
        }
    }
}
