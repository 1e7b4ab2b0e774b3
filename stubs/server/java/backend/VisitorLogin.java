// Stand-in endpoint login/visitor.
package backend;

import com.google.gson.JsonObject;

/** login/visitor: the visitor of the request's device id, with uid, token, SIP password, profile. */
class VisitorLogin implements BackendServer.Handler {

    private final BackendState state;

    VisitorLogin(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Call call) {
        String did = call.field("did");
        if (did == null || did.isEmpty()) {
            return BackendServer.Reply.error(2, "missing did");
        }
        BackendState.Account account = state.visitor(did);
        JsonObject data = new JsonObject();
        data.addProperty("uid", account.uid);
        data.addProperty("token", account.token);
        data.addProperty("sippwd", account.sipPwd);
        data.add("profile", account.profile);
        return BackendServer.Reply.ok(data);
    }
}
