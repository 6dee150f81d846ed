/*
 * Serializes a request object into a UTF-8 JSON request body through a TypeAdapter. The Gson
 * instance supplies the JsonWriter and its settings.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * 用 Gson 把请求对象写成 JSON 请求体。
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // Characters pass through a UTF-8 OutputStreamWriter into an in-memory okio Buffer, so the
        // whole body exists before the request is sent.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer. Reading the buffer before this could miss characters still
        // held in the encoder.
        jsonWriter.close();
        // readByteString drains the buffer, so the body's bytes are fixed here and paired with the
        // JSON media type.
        return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
    }
}
