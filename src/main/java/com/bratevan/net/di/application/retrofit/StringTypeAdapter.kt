/*
 * Gson adapter for String values that writes null as JSON null but reads a JSON null back as an
 * empty string, so a String parsed through it is never null. Any other token goes to nextString.
 */
package com.bratevan.net.di.application.retrofit

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(reader: JsonReader): String {
        val peek = reader.peek()
        if (peek == JsonToken.NULL) {
            reader.nextNull()
            return ""
        }
        return reader.nextString()
    }
}
