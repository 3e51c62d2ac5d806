/*
 * Jackson serializers and deserializers, as nested classes, for three value shapes. Maps are
 * written as arrays of {"key", "value"} objects and read back into maps of trimmed strings.
 * Booleans are written as numbers 1/0 and read only from the strings "1"/"0". ZonedDateTime values
 * are written in UTC with the shared DateFormats.memFormatter. When read,
 * DateTimeDeserializer.createContextual picks a formatter for each property from its format
 * annotation, and deserialize then parses with it. The classes share no state apart from that
 * formatter.
 */
package gr.dorvovik.cosmotetv.companion.di2

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonStreamContext
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.BeanProperty
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.deser.ContextualDeserializer
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.introspect.Annotated
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import java.io.IOException
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.HashMap

class JsonConverters {
    /**
     * Reads an array of {"key": ..., "value": ...} objects into a HashMap of trimmed strings; for
     * example [{"key":" a ","value":"1"}] gives {"a":"1"}, and an empty array gives an empty map.
     */
    class MapDeserializer : StdDeserializer<Map<*, *>>(Map::class.java) {
        @Throws(IOException::class)
        override fun deserialize(jp: JsonParser, context: DeserializationContext?): Map<*, *>? {
            // Input that is not an array, such as an object or a string, yields the null value
            // without consuming anything.
            if (jp.currentToken != JsonToken.START_ARRAY) return getNullValue(context)
            // The array's own context is saved so that skipArray can find this array's closing
            // bracket even when nested arrays come before it.
            val array = jp.parsingContext

            val obj = HashMap<String, String>()
            jp.nextToken()

            while (jp.currentToken != JsonToken.END_ARRAY) {

                // Each element must hold exactly a "key" string followed by a "value" string, in
                // that order; a reversed order, a non-string value or an extra field abandons the
                // whole array.
                if (jp.currentToken != JsonToken.START_OBJECT) return skipArray(jp, array, context)
                jp.nextToken()
                if (jp.currentToken != JsonToken.FIELD_NAME || jp.text != "key") return skipArray(jp, array, context)
                jp.nextToken()
                if (jp.currentToken != JsonToken.VALUE_STRING) return skipArray(jp, array, context)
                val key = jp.text.trim()
                jp.nextToken()
                if (jp.currentToken != JsonToken.FIELD_NAME || jp.text != "value") return skipArray(jp, array, context)
                jp.nextToken()
                if (jp.currentToken != JsonToken.VALUE_STRING) return skipArray(jp, array, context)
                val value = jp.text.trim()

                // A repeated key overwrites the earlier entry, so the last occurrence wins.
                obj[key] = value
                jp.nextToken()
                if (jp.currentToken != JsonToken.END_OBJECT) return skipArray(jp, array, context)
                // Moves on to the next element or to END_ARRAY; a successful read leaves the
                // parser on the array's closing token.
                jp.nextToken()
            }

            return obj
        }

        // Moves to the end of the array so the enclosing reader continues after it.
        private fun skipArray(jp: JsonParser, array: JsonStreamContext, context: DeserializationContext?): Map<*, *>? {
            // Once the parser is on the array's END_ARRAY, its context is already the parent, so
            // the check matches this array's closing bracket and not a nested one. skipChildren
            // jumps over nested objects and arrays. A null token, meaning end of input, also ends
            // the loop.
            while (jp.currentToken != null &&
                !(jp.currentToken == JsonToken.END_ARRAY && jp.parsingContext === array.parent)) {
                jp.skipChildren()
                jp.nextToken()
            }
            return getNullValue(context)
        }
    }

    /**
     * Inverse of MapDeserializer: writes a map as an array of {"key": ..., "value": ...} objects.
     */
    class MapSerializer : StdSerializer<Map<*, *>>(Map::class.java) {
        /**
         * Keys and values of any type are written through writeObjectField, but only string pairs
         * can be read back by MapDeserializer; an empty map is written as [].
         */
        override fun serialize(value: Map<*, *>, gen: JsonGenerator, provider: SerializerProvider) {
            gen.writeStartArray()
            for ((key, item) in value) {
                gen.writeStartObject()
                gen.writeObjectField("key", key)
                gen.writeObjectField("value", item)
                gen.writeEndObject()
            }
            gen.writeEndArray()
        }
    }

    /**
     * Writes true as 1 and false or null as 0; a null generator writes nothing.
     */
    class BooleanSerializer: StdSerializer<Boolean>(Boolean::class.javaObjectType) {
        override fun serialize(value: Boolean?, gen: JsonGenerator?, provider: SerializerProvider?) {
            gen?.writeNumber(if (value == true) 1 else 0);
        }
    }

    class BooleanDeserializer: StdDeserializer<Boolean>(Boolean::class.java) {

        /**
         * JSON null is read as false.
         */
        override fun getNullValue(ctxt: DeserializationContext?): Boolean = defaultValue()

        /**
         * Only the trimmed strings "1" and "0" are accepted, so " 1 " gives true and "true" throws
         * weirdStringException. Any other token, including a numeric 1, is passed to
         * handleUnexpectedToken, and false is returned if that call returns.
         */
        override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): Boolean {
            val token = jp.currentToken
            when {
                token === JsonToken.VALUE_STRING -> {
                    val value = jp.text.trim()
                    when(value) {
                        "1" -> return true
                        "0" -> return false
                    }

                    throw ctxt.weirdStringException(value, Boolean::class.java, "Only \"1\" or \"0\" values supported")
                }
                token === JsonToken.VALUE_NULL -> {
                    return defaultValue()
                }
                else -> {
                    ctxt.handleUnexpectedToken(Boolean::class.java, jp)
                    return defaultValue()
                }
            }
        }

        companion object {
            private fun defaultValue() = false
        }

    }
    /**
     * Shifts the value to the zone ZoneOffset.UTC and formats it with the shared formatter; a null
     * value reaches writeString as null.
     */
    class DateTimeSerializer:StdSerializer<ZonedDateTime>(ZonedDateTime::class.java) {
        /**
         * A value at offset +02:00 is written with its clock time two hours earlier, in UTC.
         */
        override fun serialize(value: ZonedDateTime?, gen: JsonGenerator?, provider: SerializerProvider?) {
            gen?.writeString(value?.withZoneSameInstant(ZoneOffset.UTC)?.format(DateFormats.memFormatter))
        }
    }
    /**
     * A null formatter means the shared formatter is used; instances carrying a specific formatter
     * are created only by createContextual.
     */
    class DateTimeDeserializer private constructor(private val formatter: DateTimeFormatter?):
        StdDeserializer<ZonedDateTime>(ZonedDateTime::class.java),
        ContextualDeserializer
    {
        constructor():this(null)


        @Throws(IOException::class)
        override fun deserialize(p: JsonParser, ctxt: DeserializationContext): ZonedDateTime {
            val token = p.currentToken
            when {
                token === JsonToken.VALUE_STRING -> {
                    // The text is trimmed before parsing; text that does not match the formatter
                    // makes ZonedDateTime.parse throw.
                    return ZonedDateTime.parse(p.text.trim(), formatter ?: DateFormats.memFormatter)
                }
                token === JsonToken.VALUE_NULL -> {
                    return getNullValue(ctxt)
                }
                else -> {
                    // Non-string, non-null tokens are reported through the context, and the null
                    // value is returned if that call returns.
                    ctxt.handleUnexpectedToken(DateTimeDeserializer::class.java, p)
                    return getNullValue(ctxt)
                }
            }
        }



        // With no annotation, no pattern, or the pattern yyyyMMddHHmmss, the shared formatter is
        // used. Any other pattern builds a new formatter in zone ZoneOffset.UTC, using the
        // annotation's locale or else the context's locale.
        override fun createContextual(ctxt: DeserializationContext?, property: BeanProperty?): JsonDeserializer<*> {
            // Without a property, for example for a root value, the deserializer keeps its current
            // formatter.
            val format = if (property == null) formatter else {
                // A null context gives null annotations, so the later ctxt!! is reached only when
                // the context is present.
                val annotations = ctxt?.annotationIntrospector?.findFormat(property.member as Annotated)

                when {
                    annotations == null -> DateFormats.memFormatter
                    !annotations.hasPattern() -> DateFormats.memFormatter
                    else -> {
                        val enPattern = annotations.pattern
                        when {
                            enPattern == "yyyyMMddHHmmss" -> DateFormats.memFormatter
                            else -> {
                                val locale = if (annotations.hasLocale()) annotations.locale else ctxt!!.locale
                                when {
                                    // A null locale from the context builds the formatter with the
                                    // default locale of ofPattern.
                                    locale == null -> DateTimeFormatter.ofPattern(enPattern).withZone(ZoneOffset.UTC)
                                    else -> DateTimeFormatter.ofPattern(enPattern, locale).withZone(ZoneOffset.UTC)
                                }
                            }
                        }
                    }
                }
            }

            // The default instance, whose formatter is null, resolves a plain property to
            // memFormatter; the two differ, so a new instance holding memFormatter is returned.
            return when (format) {
                formatter -> this // The same format => return ourselves
                else -> DateTimeDeserializer(format) // return a new date deserializer with contextual formatter
            }
        }
    }
}
