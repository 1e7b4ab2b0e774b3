// Stand-in for the app's backend (https://{ApiConstants.API_HOST}/v1/{path}): a local HTTPS server
// speaking the app's protocol (AES bodies with the app's raw-resource keys, IV and signature
// headers, the {"error","data","msg"} envelope), with its state in memory. Test scope only.
package backend;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Backend stand-in. Endpoints are handlers in a map of path (after "/v1/") to handler; later
 * endpoints are added with {@link #register}. {@link #start} serves on 127.0.0.1 and points the
 * app's own host fields and HTTP client trust at it.
 */
public class BackendServer {

    /** One endpoint: reads the decoded call and answers with an envelope. */
    public interface Handler {
        Reply handle(Call call);
    }

    /** A request as the server read it: path, decrypted JSON body (or query), headers. */
    public static final class Call {
        public final String path;
        public final JsonObject body;
        public final RecordedRequest request;

        Call(String path, JsonObject body, RecordedRequest request) {
            this.path = path;
            this.body = body;
            this.request = request;
        }

        public String field(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** The {"error","data","msg"} envelope, or a raw body for broken replies. */
    public static final class Reply {
        final int error;
        final Object data;
        final String msg;
        final String raw;
        final boolean encryptRaw;

        private Reply(int error, Object data, String msg, String raw, boolean encryptRaw) {
            this.error = error;
            this.data = data;
            this.msg = msg;
            this.raw = raw;
            this.encryptRaw = encryptRaw;
        }

        public static Reply ok(Object data) {
            return new Reply(0, data, "", null, false);
        }

        public static Reply error(int code, String msg) {
            return error(code, msg, null);
        }

        /** An error that carries data, as "already exists" carries what is held. */
        public static Reply error(int code, String msg, Object data) {
            return new Reply(code, data, msg, null, false);
        }

        /** A body sent as is, encrypted the app's way or not, without an envelope. */
        public static Reply raw(String body, boolean encrypt) {
            return new Reply(0, null, null, body, encrypt);
        }

        /** An IV header with a body that does not decrypt. */
        public static Reply undecryptable() {
            return new Reply(0, null, null, "bm90IGFuIEFFUyBibG9jaw==", false);
        }
    }

    private static final HeldCertificate CERTIFICATE = new HeldCertificate.Builder()
            .addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost")
            .build();

    private final Context context;
    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Every call received, in order. */
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    public final BackendState state = new BackendState();

    public BackendServer(Context context) {
        this.context = context;
        register("login/visitor", new VisitorLogin(state));
        register("cfg", call -> Reply.ok(state.cloudConfig));
        FeedbackEndpoints.register(this);
        ContactsEndpoints.register(this);
        FcmEndpoints.register(this);
        CallEndpoints.register(this);
        MessageEndpoints.register(this); InviteEndpoints.register(this);
        GameEndpoints.register(this);
        AuthEndpoints.register(this);
        CreditEndpoints.register(this);
        VideoEndpoints.register(this);
        AdEndpoints.register(this);
    }

    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts on 127.0.0.1 and points the app at it; returns "127.0.0.1:port". */
    public String start() throws IOException {
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(CERTIFICATE)
                .build();
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String host = "127.0.0.1:" + server.getPort();
        AppPointer.pointAt(host, clientCertificates());
        return host;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Trust material for a client of this server. */
    public static HandshakeCertificates clientCertificates() {
        return new HandshakeCertificates.Builder()
                .addTrustedCertificate(CERTIFICATE.certificate())
                .build();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String fullPath = url == null ? "" : url.encodedPath();
        if (!fullPath.startsWith("/v1/")) {
            return new MockResponse().setResponseCode(404);
        }
        String path = fullPath.substring("/v1/".length());
        String app = request.getHeader(AppPointer.appHeader());
        boolean installKey = AppPointer.defaultAppId().equals(app);
        JsonObject body;
        if ("GET".equals(request.getMethod())) {
            body = new JsonObject();
            for (String name : url.queryParameterNames()) {
                body.addProperty(name, url.queryParameter(name));
            }
        } else {
            String text = request.getBody().readUtf8();
            String iv = request.getHeader(AppPointer.ivHeader());
            if (iv != null) {
                String sign = request.getHeader(AppPointer.signHeader());
                if (sign == null || !sign.equals(AppPointer.sign(text))) {
                    return new MockResponse().setResponseCode(403);
                }
                byte[] cipher = Base64.decode(text, Base64.DEFAULT);
                text = installKey ? AppPointer.cipher().decryptInstall(context, iv, cipher)
                        : AppPointer.cipher().decryptConfig(context, iv, cipher);
                if (text == null) {
                    return new MockResponse().setResponseCode(400);
                }
            } else if (request.getHeader(TorchClosestTerminated.AdServerProtocol.nonceHeader) != null) {
                text = AdEndpoints.open(context, request, text);
                if (text == null) {
                    return new MockResponse().setResponseCode(403);
                }
            }
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        Call call = new Call(path, body, request);
        calls.add(call);
        Handler handler = handlers.get(path);
        if (handler == null) {
            return new MockResponse().setResponseCode(404);
        }
        Reply reply = handler.handle(call);
        // Plain requests (no app header) get plain replies, the others are encrypted with the key
        // they came with.
        boolean encrypt = app != null;
        String text;
        if (reply.raw != null) {
            if (!reply.encryptRaw) {
                MockResponse response = new MockResponse().setBody(reply.raw);
                return encrypt ? response.addHeader(AppPointer.ivHeader(), AppPointer.cipher().randomKey()) : response;
            }
            text = reply.raw;
        } else {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("error", reply.error);
            envelope.add("data", gson.toJsonTree(reply.data));
            envelope.addProperty("msg", reply.msg);
            text = gson.toJson(envelope);
        }
        if (!encrypt) {
            return new MockResponse().setBody(text);
        }
        String iv = AppPointer.cipher().randomKey();
        byte[] cipher = installKey ? AppPointer.cipher().encryptInstall(context, iv, text)
                : AppPointer.cipher().encryptConfig(context, iv, text);
        return new MockResponse()
                .addHeader(AppPointer.ivHeader(), iv)
                .setBody(Base64.encodeToString(cipher, Base64.DEFAULT));
    }
}
