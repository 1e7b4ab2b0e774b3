package com.global.indiatalk.common.contact;

import static org.junit.Assert.assertEquals;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourites on the wire: contacts/add sends {"contacts":[{contact_id, contact_data}]}, and the
 * "contacts" list of contacts/add and contacts/get comes back as the entities Room stores.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactBodiesTest {

    private final Gson mGson = new Gson();

    @Test
    public void addBodyCarriesTheEntityAndTheListResponseReadsBack() {
        ContactEntity contact = new ContactEntity();
        contact.contactId = "c1";
        contact.contactData = new ContactData("Anu", new PhoneNumber("IN", 91, 9876543210L));
        ContactCreateRequest request = new ContactCreateRequest();
        request.setContact(contact);

        JsonObject sent = mGson.toJsonTree(request).getAsJsonObject()
                .getAsJsonArray("contacts").get(0).getAsJsonObject();
        assertEquals("c1", sent.get("contact_id").getAsString());
        JsonObject data = sent.getAsJsonObject("contact_data");
        assertEquals("Anu", data.get("name").getAsString());
        assertEquals(9876543210L, data.getAsJsonObject("phone_number").get("national_number").getAsLong());

        ContactListResponse response = mGson.fromJson("{\"contacts\":[" + sent + "]}", ContactListResponse.class);
        ContactEntity back = response.getContacts().get(0);
        assertEquals("c1", back.contactId);
        assertEquals("IN", back.contactData.getPhoneNumber().getRegionCode());
        assertEquals(91, back.contactData.getPhoneNumber().getCountryCode());
    }
}
