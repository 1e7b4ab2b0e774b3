/*
 * Gson target for a server reply that holds contacts under "contacts". The field stays null when
 * the reply lacks that key, so callers check for null before reading it.
 */
package com.global.indiatalk.common.contact;

import com.global.indiatalk.common.db.entity.ContactEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactListResponse {

    @SerializedName("contacts")
    private List<ContactEntity> contacts = null;

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }

    public List<ContactEntity> getContacts() {
        return contacts;
    }
}
