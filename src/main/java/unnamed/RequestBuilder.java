/*
 * Parameter handlers fill this mutable builder, and get() finishes it. Path parameters edit
 * relativeUrl as text. The first query parameter resolves that text against baseUrl into
 * urlBuilder and clears relativeUrl, so every path parameter must come before any query parameter.
 * get() picks the final URL, supplies an empty body when hasBody requires one, and applies a
 * Content-Type from either the constructor or addHeader.
 */
package unnamed;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 按参数逐步拼出一个 OkHttp 请求：路径占位、查询参数、请求头与请求体。
 */
public final class RequestBuilder {
    public final String method;
    public final HttpUrl baseUrl;
    public @Nullable String relativeUrl;
    public @Nullable HttpUrl.Builder urlBuilder;
    public final Request.Builder requestBuilder = new Request.Builder();
    public final Headers.Builder headersBuilder;
    public @Nullable MediaType contentType;
    public final boolean hasBody;
    public @Nullable RequestBody body;

    public RequestBuilder(String method, HttpUrl baseUrl, @Nullable String relativeUrl,
                          @Nullable Headers headers, @Nullable MediaType contentType, boolean hasBody) {
        this.method = method;
        this.baseUrl = baseUrl;
        this.relativeUrl = relativeUrl;
        // Copies the initial headers into a builder, so later addHeader calls leave the Headers
        // passed in untouched.
        this.headersBuilder = headers != null ? headers.newBuilder() : new Headers.Builder();
        this.contentType = contentType;
        this.hasBody = hasBody;
    }

    public void setRelativeUrl(Object relativeUrl) {
        this.relativeUrl = relativeUrl.toString();
    }

    public void addHeader(String name, String value) {
        // Content-Type is held apart from other headers so get() can attach it to the body;
        // MediaType.get throws on a malformed value.
        if ("Content-Type".equalsIgnoreCase(name)) {
            contentType = MediaType.get(value);
        } else {
            headersBuilder.add(name, value);
        }
    }

    public void addPathParam(String name, String value, boolean encoded) {
        // relativeUrl is null once a query parameter has been added, so a later path parameter
        // fails here.
        if (relativeUrl == null) {
            throw new AssertionError();
        }
        // Unless already encoded, the value is encoded as one path segment by building a throwaway
        // URL and dropping the leading slash; "a b" becomes "a%20b", and a "/" in the value is
        // escaped instead of splitting the path.
        String replacement = encoded ? value : HttpUrl.parse("http://h/").newBuilder()
                .addPathSegment(value).build().encodedPath().substring(1);
        // Replaces every occurrence of the placeholder, not just the first.
        relativeUrl = relativeUrl.replace("{" + name + "}", replacement);
    }

    public void addQueryParam(String name, @Nullable String value, boolean encoded) {
        if (relativeUrl != null) {
            // 第一次加查询参数时才解析出完整地址
            urlBuilder = resolve(relativeUrl).newBuilder();
            relativeUrl = null;
        }
        if (encoded) {
            // After the first call relativeUrl is null, so later calls skip resolving and add to
            // the same urlBuilder.
            urlBuilder.addEncodedQueryParameter(name, value);
        } else {
            urlBuilder.addQueryParameter(name, value);
        }
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    private HttpUrl resolve(String url) {
        // 以 "/" 开头的路径接在 baseUrl 的路径之后，完整 URL 原样使用
        HttpUrl absolute = HttpUrl.parse(url);
        // An absolute URL ignores baseUrl entirely.
        if (absolute != null) {
            return absolute;
        }
        String base = baseUrl.toString();
        // Exactly one slash joins the parts: a base path ending in api/ plus /v1 drops one, a base
        // ending in api plus v1 gains one, both giving api/v1; an empty url leaves the base as it
        // is.
        if (base.endsWith("/") && url.startsWith("/")) {
            url = url.substring(1);
        } else if (!base.endsWith("/") && !url.startsWith("/") && !url.isEmpty()) {
            base = base + "/";
        }
        HttpUrl resolved = HttpUrl.parse(base + url);
        // An unusable combination throws, naming both the base and the relative part.
        if (resolved == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + url);
        }
        return resolved;
    }

    public Request.Builder get() {
        // Without query parameters the URL comes from relativeUrl, and a null relativeUrl resolves
        // "" to baseUrl itself.
        HttpUrl url = urlBuilder != null ? urlBuilder.build() : resolve(relativeUrl == null ? "" : relativeUrl);
        RequestBody body = this.body;
        if (body == null && hasBody) {
            // POST/PUT 没有 BodyParam 时发送空请求体
            body = RequestBody.create(new byte[0], null);
        }
        if (contentType != null) {
            if (body != null) {
                // Wrapping keeps the body's bytes but reports the chosen type; with no body the
                // type can only travel as a header.
                body = new ContentTypeOverridingRequestBody(body, contentType);
            } else {
                headersBuilder.add("Content-Type", contentType.toString());
            }
        }
        // requestBuilder is a single field, so each get() call configures the same
        // Request.Builder.
        return requestBuilder.url(url).headers(headersBuilder.build()).method(method, body);
    }

    /**
     * Reports a fixed content type while forwarding length and bytes to the wrapped body
     * unchanged.
     */
    private static final class ContentTypeOverridingRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final MediaType contentType;

        ContentTypeOverridingRequestBody(RequestBody delegate, MediaType contentType) {
            this.delegate = delegate;
            this.contentType = contentType;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() throws java.io.IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
            delegate.writeTo(sink);
        }
    }
}
