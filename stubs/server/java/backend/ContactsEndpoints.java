// Stand-in endpoints contacts/get, contacts/add, contacts/update, contacts/del.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each user's favourites, keyed by the request's uid, each a ContactEntity JSON
 * {contact_id, contact_data:{name, phone_number:{region_code, country_code, national_number}, callscreenid}}.
 */
public class ContactsEndpoints {

    /** Error code the app reads as "this contact already exists". */
    public static final int EXISTS = 42;

    /** uid → contact_id → contact, in the order added. */
    public final Map<String, Map<String, JsonObject>> favourites = new ConcurrentHashMap<>();

    public static ContactsEndpoints register(BackendServer server) {
        ContactsEndpoints endpoints = new ContactsEndpoints();
        server.register("contacts/get", endpoints::get);
        server.register("contacts/add", endpoints::add);
        server.register("contacts/update", endpoints::update);
        server.register("contacts/del", endpoints::delete);
        return endpoints;
    }

    /** The favourites of a uid (empty when it has none). */
    public synchronized Map<String, JsonObject> of(String uid) {
        String key = uid == null ? "" : uid;
        Map<String, JsonObject> contacts = favourites.get(key);
        if (contacts == null) {
            contacts = new LinkedHashMap<>();
            favourites.put(key, contacts);
        }
        return contacts;
    }

    private BackendServer.Reply get(BackendServer.Call call) {
        synchronized (this) {
            return BackendServer.Reply.ok(contactsBody(new ArrayList<>(of(call.field("uid")).values())));
        }
    }

    private BackendServer.Reply add(BackendServer.Call call) {
        JsonElement contacts = call.body.get("contacts");
        if (contacts == null || !contacts.isJsonArray() || contacts.getAsJsonArray().size() == 0) {
            return BackendServer.Reply.error(2, "missing contacts");
        }
        JsonObject contact = contacts.getAsJsonArray().get(0).getAsJsonObject().deepCopy();
        synchronized (this) {
            Map<String, JsonObject> own = of(call.field("uid"));
            String number = numberKey(contact);
            for (JsonObject held : own.values()) {
                if (number.equals(numberKey(held))) {
                    // the contact already held for this number comes with the answer
                    return BackendServer.Reply.error(EXISTS, "contact exists",
                            contactsBody(java.util.Collections.singletonList(held)));
                }
            }
            String id = contact.has("contact_id") ? contact.get("contact_id").getAsString() : "";
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString().replace("-", "");
                contact.addProperty("contact_id", id);
            }
            own.put(id, contact);
            List<JsonObject> added = new ArrayList<>();
            added.add(contact);
            return BackendServer.Reply.ok(contactsBody(added));
        }
    }

    private BackendServer.Reply update(BackendServer.Call call) {
        String id = call.field("contact_id");
        JsonElement data = call.body.get("contact_data");
        if (id == null || data == null || !data.isJsonObject()) {
            return BackendServer.Reply.error(2, "missing contact");
        }
        synchronized (this) {
            Map<String, JsonObject> own = of(call.field("uid"));
            JsonObject held = own.get(id);
            if (held == null) {
                return BackendServer.Reply.error(3, "no such contact");
            }
            JsonObject changed = new JsonObject();
            changed.add("contact_data", data);
            String number = numberKey(changed);
            for (Map.Entry<String, JsonObject> other : own.entrySet()) {
                if (!other.getKey().equals(id) && number.equals(numberKey(other.getValue()))) {
                    return BackendServer.Reply.error(EXISTS, "contact exists");
                }
            }
            held.add("contact_data", data.deepCopy());
            return BackendServer.Reply.ok(new JsonObject());
        }
    }

    private BackendServer.Reply delete(BackendServer.Call call) {
        JsonElement ids = call.body.get("contact_ids");
        if (ids == null || !ids.isJsonArray()) {
            return BackendServer.Reply.error(2, "missing contact_ids");
        }
        synchronized (this) {
            Map<String, JsonObject> own = of(call.field("uid"));
            for (JsonElement id : ids.getAsJsonArray()) {
                own.remove(id.getAsString());
            }
            return BackendServer.Reply.ok(new JsonObject());
        }
    }

    /** {contacts:[...]}, the body of the add and get answers. */
    private static JsonObject contactsBody(List<JsonObject> contacts) {
        JsonArray array = new JsonArray();
        for (JsonObject contact : contacts) {
            array.add(contact);
        }
        JsonObject data = new JsonObject();
        data.add("contacts", array);
        return data;
    }

    /** country code + national number of a contact, "" when it has none. */
    private static String numberKey(JsonObject contact) {
        JsonObject data = contact.getAsJsonObject("contact_data");
        JsonObject phone = data == null ? null : data.getAsJsonObject("phone_number");
        if (phone == null) {
            return "";
        }
        JsonElement cc = phone.get("country_code");
        JsonElement nn = phone.get("national_number");
        return (cc == null ? "" : cc.getAsString()) + "-" + (nn == null ? "" : nn.getAsString());
    }
}
