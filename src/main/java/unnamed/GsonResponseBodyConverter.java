/*
 * Converts an HTTP response body into a T by streaming its characters through a Gson JsonReader
 * and the given type adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  /**
   * The finally block closes the body whether reading succeeds or throws.
   */
  @Override public T convert(ResponseBody value) throws IOException {
    ResponseBody body = value;
    Reader reader = body.charStream();
    Objects.requireNonNull(gson);
    JsonReader jsonReader = gson.newJsonReader(reader);
    T result;
    try {
      result = adapter.read(jsonReader);
      // After the adapter reads one value, anything other than end of document fails the
      // conversion instead of being ignored, for example trailing text after the JSON value.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
    } finally {
      body.close();
    }
    return result;
  }
}
