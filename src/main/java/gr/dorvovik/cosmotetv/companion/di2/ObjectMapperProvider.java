/*
 * Provides a Jackson `ObjectMapper` through Dagger's `Factory` interface and builds a new mapper
 * on every `get` call. It registers the custom converters from `JsonConverters` for booleans,
 * `ZonedDateTime` and `Map`, then relaxes several default mapping rules.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import org.threeten.bp.ZonedDateTime;

public final  class ObjectMapperProvider implements Factory<ObjectMapper> {
  private final JsonConverters module;

  public ObjectMapperProvider(JsonConverters module) {
    this.module = module;
  }

  // The mapper is configured here directly; the module instance is not consulted.
  @Override
  public final ObjectMapper get() {
    ObjectMapper mapper = new ObjectMapper();
    SimpleModule simpleModule = new SimpleModule();
    // Primitive and boxed booleans both get the custom reader; ZonedDateTime and Map values use custom
    // converters in both directions.
    simpleModule.addDeserializer(boolean.class, new JsonConverters.BooleanDeserializer());
    simpleModule.addDeserializer(boolean.class, new JsonConverters.BooleanDeserializer());
    simpleModule.addDeserializer(Boolean.class, new JsonConverters.BooleanDeserializer());
    simpleModule.addDeserializer(ZonedDateTime.class, new JsonConverters.DateTimeDeserializer());
    simpleModule.addDeserializer(ZonedDateTime.class, new JsonConverters.DateTimeDeserializer());
    simpleModule.addSerializer(new JsonConverters.DateTimeSerializer());
    simpleModule.addDeserializer(Map.class, new JsonConverters.MapDeserializer());
    simpleModule.addDeserializer(Map.class, new JsonConverters.MapDeserializer());
    simpleModule.addSerializer(new JsonConverters.MapSerializer());
    mapper.registerModule(simpleModule);
    // Properties in incoming JSON with no matching target are skipped instead of raising an
    // exception.
    mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    // Fields are no longer picked up on their own, so only accessors or annotations expose
    // properties.
    mapper.disable(MapperFeature.AUTO_DETECT_FIELDS);
    // An object with no properties to write is serialized as {} instead of throwing.
    mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
    // Null properties are left out, so an object with a = null and b = 1 writes {"b":1}.
    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    // The mapper was just constructed, so this null check always passes.
    return Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
  }
}
